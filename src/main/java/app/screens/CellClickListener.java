/*
 * Handles a tap on one ball of the player grid as a two-tap swap. The first tap stores the cell in
 * GameBoard.selectedCell and dims its ball, a second tap on the same cell cancels the selection,
 * and a tap on another cell swaps the two balls.
 */
package app.screens;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CellClickListener implements View.OnClickListener {
    public final GameBoard board;
    public final int row;
    public final int col;
    public final ImageView ballView;
    public final FrameLayout playerGridView;

    public CellClickListener(GameBoard gameBoard, int row, int col, ImageView ballView, FrameLayout playerGridView) {
        this.board = gameBoard;
        this.row = row;
        this.col = col;
        this.ballView = ballView;
        this.playerGridView = playerGridView;
    }

    @Override
    public final void onClick(View view) {
        GameBoard gameBoard = this.board;
        Intrinsics.checkNotNullParameter(gameBoard, "this$0");
        View view2 = this.ballView;
        Intrinsics.checkNotNullParameter(view2, "$ballView");
        FrameLayout frameLayout = this.playerGridView;
        Intrinsics.checkNotNullParameter(frameLayout, "$playerGridView");
        // Taps are ignored while a swap is running, so the selection cannot change mid-animation.
        if (!gameBoard.swapping) {
            Pair selectedCell = gameBoard.selectedCell;
            int row = this.row;
            int col = this.col;
            if (selectedCell == null) {
                gameBoard.selectedCell = new Pair(row, col);
                view2.setAlpha(0.5f);
                return;
            }
            int intValue = ((Number) selectedCell.getFirst()).intValue();
            int intValue2 = ((Number) selectedCell.getSecond()).intValue();
            if (intValue == row && intValue2 == col) {
                gameBoard.selectedCell = null;
                view2.setAlpha(1.0f);
                return;
            }
            // The earlier selection is the source and this cell is the target; this branch leaves
            // selectedCell set and the first ball dimmed, and SwapBallsRunnable later resets both
            // alpha values and selectedCell.
            gameBoard.swapBalls(frameLayout, intValue, intValue2, row, col);
        }
    }
}
