/*
 * Runs one of two deferred jobs, picked by the constructor used. Built with a GameBoard, it
 * finishes a grid rotation: it clears the rotating flag, steps playerGridDirection one entry
 * forward or back through Direction.entries, records the move and calls onMoveFinished. Built with
 * a View, it asks the system to show the soft keyboard for that view.
 */
package app.screens;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;

import app.common.EnumCompanion;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;

public final class DeferredAction implements Runnable {
    public final int mode;
    public final Object target;
    /**
     * Only the GameBoard constructor sets this; the View constructor always stores false.
     */
    public final boolean flag;

    public DeferredAction(GameBoard gameBoard, boolean flag) {
        this.mode = 0;
        this.target = gameBoard;
        this.flag = flag;
    }

    public DeferredAction(View view) {
        this.mode = 1;
        this.target = view;
        this.flag = false;
    }

    @Override
    public final void run() {
        RotationAction noAction = null;
        WindowInsetsControllerCompat controller = null;
        Object obj = this.target;
        boolean flag = this.flag;
        switch (this.mode) {
            case 0:
                GameBoard gameBoard = (GameBoard) obj;
                Intrinsics.checkNotNullParameter(gameBoard, "this$0");
                // Cleared so the reset branch of ButtonClickListener, which does nothing while
                // rotating is set, works again.
                gameBoard.rotating = false;
                EnumCompanion companion = Direction.Companion;
                Direction direction;
                if (flag) {
                    Direction direction2 = gameBoard.playerGridDirection;
                    if (direction2 != null) {
                        companion.getClass();
                        EnumEntries entries = Direction.entries;
                        // Forward steps wrap from the last entry back to index 0.
                        direction = (Direction) entries.get((entries.indexOf(direction2) + 1) % entries.size());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("playerGridDirection");
                        throw null;
                    }
                } else {
                    Direction direction3 = gameBoard.playerGridDirection;
                    if (direction3 != null) {
                        companion.getClass();
                        EnumEntries entries2 = Direction.entries;
                        // Adding size before the modulus keeps the index non-negative, because
                        // Java's % keeps the sign of the left operand; from index 0 this gives
                        // (size - 1) % size, the last entry.
                        direction = (Direction) entries2.get((entries2.size() + (entries2.indexOf(direction3) + -1)) % entries2.size());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("playerGridDirection");
                        throw null;
                    }
                }
                gameBoard.playerGridDirection = direction;
                // A backward rotation stores null, so a following undo click finds nothing to
                // undo.
                gameBoard.lastMove = flag ? RotationAction.INSTANCE : noAction;
                gameBoard.onMoveFinished();
                return;
            default:
                View view = (View) obj;
                if (flag) {
                    // Below API 30 the controller is built from the window of the first Activity
                    // found by unwrapping the view's context. From API 30 on, it comes from the
                    // view itself.
                    if (Build.VERSION.SDK_INT < 30) {
                        // Looks for the hosting activity's window
                        for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                            if (context instanceof Activity) {
                                Window window = ((Activity) context).getWindow();
                                if (window != null) {
                                    controller = new WindowInsetsControllerCompat(window, view);
                                }
                                break;
                            }
                        }
                    } else {
                        controller = ViewCompat.getWindowInsetsController(view);
                    }
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                // Fallback used when flag is false or no controller was found; 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                Object b = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                ((InputMethodManager) b).showSoftInput(view, 1);
                return;
        }
    }
}
