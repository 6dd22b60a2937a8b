package app.animation;

import android.animation.TimeInterpolator;

/**
 * Moves an animation in equal jumps: with 4 steps it shows 0, 1/4, 1/2, 3/4 and the end. With no
 * steps it goes straight to the end.
 */
public final class StepInterpolator implements TimeInterpolator {
    public final int steps;

    public StepInterpolator(int steps) {
        this.steps = steps;
    }

    @Override
    public float getInterpolation(float input) {
        if (steps <= 0) {
            return 1.0f;
        }
        return (float) Math.floor(input * steps) / steps;
    }
}
