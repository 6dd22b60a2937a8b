/*
 * Handles three board buttons chosen by the action code: 0 rotates the player grid, 1 undoes the
 * move recorded in GameBoard.lastMove, and any other code turns a rotated grid back upright at a
 * score cost. Every branch works on the shared GameBoard state and the FrameLayout holding the
 * player grid. The reset branch sets GameBoard.rotating, so further reset clicks are ignored until
 * that flag is cleared again.
 */
package app.screens;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import app.channels.StateHolder;
import app.common.EnumCompanion;
import app.tasks.EndAction;
import app.viewmodel.GameViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final GameBoard board;
    public final FrameLayout layout;

    public ButtonClickListener(GameBoard gameBoard, FrameLayout frameLayout, int action) {
        this.action = action;
        this.board = gameBoard;
        this.layout = frameLayout;
    }

    @Override
    public final void onClick(View view) {
        FrameLayout frameLayout = this.layout;
        GameBoard gameBoard = this.board;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(gameBoard, "this$0");
                Intrinsics.checkNotNull(frameLayout);
                gameBoard.rotateGrid(frameLayout, true);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(gameBoard, "this$0");
                // An undo mirrors the recorded move: a rotation is turned back with the opposite
                // direction flag, a swap is replayed with its two cells exchanged, and null means
                // there is nothing to undo.
                Move lastMove = gameBoard.lastMove;
                if (lastMove instanceof RotationAction) {
                    Intrinsics.checkNotNull(frameLayout);
                    gameBoard.rotateGrid(frameLayout, false);
                    return;
                } else if (lastMove instanceof SwapAction) {
                    Intrinsics.checkNotNull(frameLayout);
                    SwapAction swapAction = (SwapAction) lastMove;
                    int toRow = swapAction.toRow;
                    int fromRow = swapAction.fromRow;
                    // Passing the destination cell first swaps the same two balls back; a swap
                    // from (1,2) to (3,4) is undone by swapping from (3,4) to (1,2).
                    gameBoard.swapBalls(frameLayout, toRow, swapAction.toCol, fromRow, swapAction.fromCol);
                    return;
                } else if (lastMove == null) {
                    return;
                } else {
                    // A Move that is neither a rotation nor a swap throws here instead of being
                    // ignored.
                    throw new NoWhenBranchMatchedException();
                }
            default:
                Intrinsics.checkNotNullParameter(gameBoard, "this$0");
                if (!gameBoard.rotating) {
                    float rotation = frameLayout.getRotation();
                    EnumCompanion companion = Direction.Companion;
                    // Only a grid turned away from 0 degrees is reset; an upright grid leaves the
                    // score and all state untouched.
                    if (rotation != 0.0f) {
                        gameBoard.rotating = true;
                        GameViewModel viewModel = gameBoard.getViewModel();
                        StateHolder scoreFlow;
                        Object value;
                        // Halves the score, retrying until the update is applied
                        do {
                            scoreFlow = viewModel.scoreCounter;
                        } while (!scoreFlow.compareAndSet(value = scoreFlow.getValue(), ((Number) value).intValue() / 2));
                        ViewPropertyAnimator rotation2 = frameLayout.animate().setInterpolator(gameBoard.interpolator).rotation(0.0f);
                        EnumCompanion companion2 = Direction.Companion;
                        // The 500 ms base duration is multiplied by durationScale, so a scale of 2
                        // gives a 1000 ms animation.
                        rotation2.setDuration((long) (((float) 500) * gameBoard.durationScale)).withEndAction(new EndAction(gameBoard, 3)).start();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
