package app.screens;

import android.widget.TextView;

import app.R;

/**
 * Coroutine step that writes each emitted high score into the MissionStartFragment info text.
 */
public final class ScoreTextUpdater extends F2.f_2 implements L2.p_2 {
    public int value;
    public final TextView textView;
    public final MissionStartFragment fragment;

    public ScoreTextUpdater(TextView textView, MissionStartFragment fragment, D2.d_2 continuation) {
        super(continuation);
        this.textView = textView;
        this.fragment = fragment;
    }

    @Override
    public final D2.d_2 a(Object value, D2.d_2 continuation) {
        // Each value gets a fresh instance, so a stored value is never overwritten by a later
        // emission.
        ScoreTextUpdater scoreTextUpdater = new ScoreTextUpdater(this.textView, this.fragment, continuation);
        scoreTextUpdater.value = ((Number) value).intValue();
        return scoreTextUpdater;
    }

    @Override
    public final Object f(Object value, Object continuation) {
        int intValue = ((Number) value).intValue();
        D2.d_2 continuation2 = (D2.d_2) continuation;
        ScoreTextUpdater scoreTextUpdater = new ScoreTextUpdater(this.textView, this.fragment, continuation2);
        scoreTextUpdater.value = intValue;
        B2.j unit = B2.j.a;
        scoreTextUpdater.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object value) {
        O0.f_2.O(value);
        TextView textView = this.textView;
        MissionStartFragment fragment = this.fragment;
        Object[] args = new Object[1];
        int i = this.value;
        args[0] = new Integer(i);
        // The score is formatted through highscore_of. getString needs the fragment to be
        // attached.
        String string = fragment.getString(R.string.highscore_of, args);
        textView.setText(string);
        return B2.j.a;
    }
}
