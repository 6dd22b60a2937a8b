package app.screens;

/**
 * A player's move the undo button can take back: a RotationAction or a SwapAction.
 */
public abstract class Move {
    /** Both kinds of move pass 0; nothing reads it. */
    public Move(int kind) {
    }
}
