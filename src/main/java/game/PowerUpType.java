package game;

/** What a falling power-up does when the paddle catches it; the view switches on the ordinal. */
public enum PowerUpType {
    WIDER_PADDLE,
    EXTRA_BALLS
}
