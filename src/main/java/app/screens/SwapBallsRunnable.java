/*
 * Finishes a ball swap after its animation. It snaps both image views to their final positions,
 * rebinds each view to the ball that playerGrid holds at its cell, restores full opacity and
 * resets the board's swap state. It then records the swap as GameBoard.lastMove and calls
 * onMoveFinished, so an undo from ButtonClickListener can replay the swap in reverse.
 */
package app.screens;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class SwapBallsRunnable implements Runnable {
    public final ImageView fromBallView;
    public final float fromX;
    public final float fromY;
    public final ImageView toBallView;
    public final float toX;
    public final float toY;
    public final GameBoard board;
    public final int fromRow;
    public final int fromCol;
    public final int toRow;
    public final int toCol;

    public SwapBallsRunnable(ImageView fromBallView, float fromX, float fromY, ImageView toBallView, float toX, float toY, GameBoard gameBoard, int fromRow, int fromCol, int toRow, int toCol) {
        this.fromBallView = fromBallView;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toBallView = toBallView;
        this.toX = toX;
        this.toY = toY;
        this.board = gameBoard;
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
    }

    @Override
    public final void run() {
        ImageView imageView = this.fromBallView;
        Intrinsics.checkNotNullParameter(imageView, "$fromBallView");
        ImageView imageView2 = this.toBallView;
        Intrinsics.checkNotNullParameter(imageView2, "$toBallView");
        GameBoard gameBoard = this.board;
        Intrinsics.checkNotNullParameter(gameBoard, "this$0");
        // Positions are set directly instead of relying on where the animation left the views.
        imageView.setX(this.fromX);
        imageView.setY(this.fromY);
        imageView2.setX(this.toX);
        imageView2.setY(this.toY);
        Ball[][] playerGrid = gameBoard.playerGrid;
        if (playerGrid != null) {
            Ball ball = playerGrid[this.fromRow][this.fromCol];
            int fromRow = this.fromRow;
            gameBoard.bindBall(imageView, ball);
            Ball[][] playerGrid2 = gameBoard.playerGrid;
            if (playerGrid2 != null) {
                Ball ball2 = playerGrid2[this.toRow][this.toCol];
                int toRow = this.toRow;
                gameBoard.bindBall(imageView2, ball2);
                // Undoes the 0.5 alpha that CellClickListener gives a selected ball.
                imageView.setAlpha(1.0f);
                imageView2.setAlpha(1.0f);
                // Clearing selectedCell and swapping lets CellClickListener accept a fresh first
                // tap.
                gameBoard.selectedCell = null;
                gameBoard.swapping = false;
                // The move is recorded before onMoveFinished runs, with the from and to cells in
                // the order the swap was requested.
                gameBoard.lastMove = new SwapAction(fromRow, this.fromCol, toRow, this.toCol);
                gameBoard.onMoveFinished();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("playerGrid");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playerGrid");
        throw null;
    }
}
