/*
 * Coroutine lambda that turns the received GameSettings into the board's animation timing: a
 * StepInterpolator whose step count follows animationQuality, and a durationScale that follows
 * animationSpeed. invoke creates a fresh instance holding the settings and runs it at once.
 */
package app.screens;

import app.animation.StepInterpolator;
import app.settings.GameSettings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProgressCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final GameBoard board;

    public ProgressCalculator(GameBoard gameBoard, Continuation continuation) {
        super(2, continuation);
        this.board = gameBoard;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProgressCalculator progressCalculator = new ProgressCalculator(this.board, continuation);
        progressCalculator.value = value;
        return progressCalculator;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ProgressCalculator progressCalculator = (ProgressCalculator) create((GameSettings) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        progressCalculator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        GameSettings gameSettings = (GameSettings) this.value;
        float quality = ((float) gameSettings.animationQuality) / 6;
        GameBoard gameBoard = this.board;
        gameBoard.getClass();
        // Quality is taken out of 6, so quality 6 gives 30 steps, quality 3 gives 15 and quality 1
        // gives 5.
        float steps = 30 * quality;
        if (Float.isNaN(steps)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        int stepCount = Math.round(steps);
        gameBoard.interpolator = new StepInterpolator(stepCount);
        // A higher speed shortens animations: speed 4 gives 1.0, speed 1 gives 2.0, and speed 7
        // gives 0, which makes the 500 ms reset in ButtonClickListener instant.
        gameBoard.durationScale = ((float) (7 - gameSettings.animationSpeed)) / 3;
        return Unit.INSTANCE;
    }
}
