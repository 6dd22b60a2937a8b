/*
 * Lays out one grid of ball images inside a FrameLayout found in the given view, with the grid
 * chosen by mode. Mode 0 draws GameBoard.correctGrid into ball_grid. Any other mode draws
 * GameBoard.playerGrid into player_grid, shows the mismatch image for each ball that differs from
 * the correct grid at the same position, and then turns the whole layout to playerGridDirection.
 * Both paths split the layout into a 6 by 6 cell area and place one ImageView per ball at absolute
 * x and y offsets. The grids and the direction must be set before run, or an
 * uninitialized-property exception is thrown.
 */
package app.screens;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.R;

import kotlin.jvm.internal.Intrinsics;

public final class GridRenderer implements Runnable {
    public final int mode;
    public final View view;
    public final GameBoard board;

    public GridRenderer(View view, GameBoard board, int mode) {
        this.mode = mode;
        this.view = view;
        this.board = board;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                View view = this.view;
                Intrinsics.checkNotNullParameter(view, "$view");
                GameBoard gameBoard = this.board;
                Intrinsics.checkNotNullParameter(gameBoard, "this$0");
                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.ball_grid);
                // The size is read when run executes, so it is only meaningful once the layout has
                // been measured; before that getWidth returns 0 and every cell would be 0 by 0.
                int width = frameLayout.getWidth();
                int height = frameLayout.getHeight();
                // Integer division drops the remainder; a 605 px wide layout gives 100 px cells
                // and leaves 5 px unused.
                int cellWidth = width / 6;
                int cellHeight = height / 6;
                Ball[][] correctGrid = gameBoard.correctGrid;
                if (correctGrid == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("correctGrid");
                    throw null;
                }
                // Centres the grid within the 6x6 area
                int offsetX = ((6 - correctGrid[0].length) / 2) * cellWidth;
                // correctGrid[0] above needs at least one row; an empty grid throws there.
                int offsetY = ((6 - correctGrid.length) / 2) * cellHeight;
                // With the offsets above, a 4-column grid in a 600 px layout gets offsetX (6 - 4)
                // / 2 * 100 = 100, while a 5-column grid gets (1 / 2) * 100 = 0, so grids with an
                // odd width sit flush left.
                int rows = correctGrid.length;
                for (int row = 0; row < rows; row++) {
                    Ball[][] correctGrid3 = gameBoard.correctGrid;
                    if (correctGrid3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("correctGrid");
                        throw null;
                    }
                    // Each row's length is read separately, and every row starts from the same
                    // offset computed from row 0.
                    int cols = correctGrid3[row].length;
                    for (int col = 0; col < cols; col++) {
                        ImageView imageView = new ImageView(gameBoard.getContext());
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(cellWidth, cellHeight));
                        // With 100 px cells and offsetX 100, column 2 lands at x = 100 + 200 =
                        // 300.
                        imageView.setX((float) (offsetX + (cellWidth * col)));
                        imageView.setY((float) (offsetY + (cellHeight * row)));
                        Ball[][] correctGrid4 = gameBoard.correctGrid;
                        if (correctGrid4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("correctGrid");
                            throw null;
                        }
                        imageView.setImageResource(correctGrid4[row][col].type.imageRes);
                        Ball[][] correctGrid5 = gameBoard.correctGrid;
                        if (correctGrid5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("correctGrid");
                            throw null;
                        }
                        // Each ball image is turned by its own direction, independently of any
                        // rotation of the layout.
                        imageView.setRotation(correctGrid5[row][col].direction.degrees);
                        frameLayout.addView(imageView);
                    }
                }
                return;
            default:
                View view2 = this.view;
                Intrinsics.checkNotNullParameter(view2, "$view");
                GameBoard gameBoard2 = this.board;
                Intrinsics.checkNotNullParameter(gameBoard2, "this$0");
                FrameLayout frameLayout2 = (FrameLayout) view2.findViewById(R.id.player_grid);
                int width2 = frameLayout2.getWidth();
                int height2 = frameLayout2.getHeight();
                // The same 6 by 6 sizing and centring as for the correct grid, applied to the size
                // of player_grid.
                int playerCellWidth = width2 / 6;
                int playerCellHeight = height2 / 6;
                Ball[][] playerGrid = gameBoard2.playerGrid;
                if (playerGrid == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerGrid");
                    throw null;
                }
                int playerOffsetX = ((6 - playerGrid[0].length) / 2) * playerCellWidth;
                int playerOffsetY = ((6 - playerGrid.length) / 2) * playerCellHeight;
                int playerRows = playerGrid.length;
                for (int row = 0; row < playerRows; row++) {
                    Ball[][] playerGrid3 = gameBoard2.playerGrid;
                    if (playerGrid3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerGrid");
                        throw null;
                    }
                    int playerCols = playerGrid3[row].length;
                    for (int col = 0; col < playerCols; col++) {
                        Ball[][] playerGrid4 = gameBoard2.playerGrid;
                        if (playerGrid4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerGrid");
                            throw null;
                        }
                        Ball ball = playerGrid4[row][col];
                        ImageView imageView2 = new ImageView(gameBoard2.getContext());
                        imageView2.setLayoutParams(new FrameLayout.LayoutParams(playerCellWidth, playerCellHeight));
                        imageView2.setX((float) (playerOffsetX + (playerCellWidth * col)));
                        imageView2.setY((float) (playerOffsetY + (playerCellHeight * row)));
                        // correctGrid must have a cell at every position of playerGrid, or this
                        // index access throws.
                        Ball[][] correctGrid6 = gameBoard2.correctGrid;
                        if (correctGrid6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("correctGrid");
                            throw null;
                        }
                        // Balls are compared with Intrinsics.areEqual, which uses Ball's equals,
                        // so a ball counts as correct only when it equals the ball at the same row
                        // and column of correctGrid.
                        imageView2.setImageResource(Intrinsics.areEqual(ball, correctGrid6[row][col]) ? ball.type.imageRes : ball.type.mismatchImageRes);
                        Ball[][] playerGrid6 = gameBoard2.playerGrid;
                        if (playerGrid6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerGrid");
                            throw null;
                        }
                        imageView2.setRotation(playerGrid6[row][col].direction.degrees);
                        frameLayout2.addView(imageView2);
                    }
                }
                Direction direction = gameBoard2.playerGridDirection;
                if (direction != null) {
                    // The layout's own rotation holds the grid's overall turn, which
                    // ButtonClickListener reads and animates back to 0.
                    frameLayout2.setRotation(direction.degrees);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("playerGridDirection");
                    throw null;
                }
        }
    }
}
