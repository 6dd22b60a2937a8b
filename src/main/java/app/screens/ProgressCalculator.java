package app.screens;

import app.animation.StepInterpolator;
import app.settings.GameSettings;

/**
 * Applies GameSettings to the board's animation step count and duration scale.
 */
public final class ProgressCalculator extends F2.f_2 implements L2.p_2 {
    public Object value;
    public final GameBoard board;

    public ProgressCalculator(GameBoard gameBoard, D2.d_2 continuation) {
        super(continuation);
        this.board = gameBoard;
    }

    @Override
    public final D2.d_2 a(Object value, D2.d_2 continuation) {
        ProgressCalculator progressCalculator = new ProgressCalculator(this.board, continuation);
        progressCalculator.value = value;
        return progressCalculator;
    }

    @Override
    public final Object f(Object value, Object continuation) {
        ProgressCalculator progressCalculator = (ProgressCalculator) a((GameSettings) value, (D2.d_2) continuation);
        B2.j unit = B2.j.a;
        progressCalculator.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object value) {
        O0.f_2.O(value);
        GameSettings gameSettings = (GameSettings) this.value;
        // Quality 6 gives 30 steps, 3 gives 15 and 0 gives 0.
        float quality = ((float) gameSettings.animationQuality) / 6;
        GameBoard gameBoard = this.board;
        gameBoard.getClass();
        float steps = 30 * quality;
        // Math.round would silently return 0 for NaN, so NaN is rejected instead.
        if (Float.isNaN(steps)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        int stepCount = Math.round(steps);
        gameBoard.interpolator = new StepInterpolator(stepCount);
        // Speed 1 gives 2.0, speed 4 gives 1.0 and speed 7 gives 0. Above 7 the scale is negative,
        // and ViewPropertyAnimator.setDuration rejects a negative duration.
        gameBoard.durationScale = ((float) (7 - gameSettings.animationSpeed)) / 3;
        return B2.j.a;
    }
}
