package app.tasks;

import app.screens.Direction;
import app.screens.GameBoard;
import app.screens.RotationAction;

/**
 * Runs when the reset rotation of the player's grid ends: the grid is upright again and the
 * rotation it undid can no longer be undone.
 */
public final class EndAction implements Runnable {
    public final GameBoard board;

    /** The reset passes 3, the only end action there is. */
    public EndAction(GameBoard board, int mode) {
        this.board = board;
    }

    @Override
    public final void run() {
        board.rotating = false;
        board.playerGridDirection = Direction.UP;
        if (board.lastMove instanceof RotationAction) {
            board.lastMove = null;
        }
        board.onMoveFinished();
    }
}
