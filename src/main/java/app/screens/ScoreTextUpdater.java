/*
 * Coroutine lambda that receives an integer from a collected flow and writes it into a TextView
 * through the highscore_of string resource of MissionStartFragment. create and invoke each build a
 * new instance holding the integer. invoke runs invokeSuspend immediately, so the text changes
 * before invoke returns.
 */
package app.screens;

import android.widget.TextView;

import app.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScoreTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int value;
    public final TextView textView;
    public final MissionStartFragment fragment;

    public ScoreTextUpdater(TextView textView, MissionStartFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.textView = textView;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ScoreTextUpdater scoreTextUpdater = new ScoreTextUpdater(this.textView, this.fragment, continuation);
        // The emitted value arrives boxed and is unboxed here; a value that is not a Number fails
        // with ClassCastException.
        scoreTextUpdater.value = ((Number) value).intValue();
        return scoreTextUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int intValue = ((Number) value).intValue();
        Continuation continuation2 = (Continuation) continuation;
        ScoreTextUpdater scoreTextUpdater = new ScoreTextUpdater(this.textView, this.fragment, continuation2);
        scoreTextUpdater.value = intValue;
        Unit unit = Unit.INSTANCE;
        scoreTextUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        TextView textView = this.textView;
        MissionStartFragment fragment = this.fragment;
        Object[] args = new Object[1];
        int i = this.value;
        args[0] = new Integer(i);
        // The string is resolved through the fragment, so the fragment must still be attached to a
        // context when this runs.
        String string = fragment.getString(R.string.highscore_of, args);
        textView.setText(string);
        return Unit.INSTANCE;
    }
}
