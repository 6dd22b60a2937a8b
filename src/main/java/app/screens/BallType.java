package app.screens;

import app.R;

/**
 * The kinds of ball on a Neon Nexus grid, each with its image and the image shown while it sits
 * where the target grid has another ball.
 */
public enum BallType {
    RED(R.drawable.nexus_ball_red, R.drawable.nexus_ball_red_mismatch),
    GREEN(R.drawable.nexus_ball_green, R.drawable.nexus_ball_green_mismatch),
    BLUE(R.drawable.nexus_ball_blue, R.drawable.nexus_ball_blue_mismatch),
    YELLOW(R.drawable.nexus_ball_yellow, R.drawable.nexus_ball_yellow_mismatch);

    public final int imageRes;
    public final int mismatchImageRes;

    BallType(int imageRes, int mismatchImageRes) {
        this.imageRes = imageRes;
        this.mismatchImageRes = mismatchImageRes;
    }
}
