/*
 * Coroutine body that restarts the loading GIF on a LoadingFragment. It builds a fresh GifDrawable
 * from a drawable resource, shows it in the image view if there is one, starts it and seeks to the
 * saved pendingCount. It shares gifDrawable, loadingGif and pendingCount with GifResetSuspend,
 * which writes the position this class reads.
 */
package app.screens;

import android.content.res.Resources;
import android.widget.ImageView;

import com.pelvivex.slugit.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import pl.droidsonroids.gif.GifDrawable;

public final class GifStartSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LoadingFragment host;

    public GifStartSuspend(LoadingFragment host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GifStartSuspend(this.host, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        GifStartSuspend task = (GifStartSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it finishes here. Its own return value is dropped
        // and Unit is returned.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        LoadingFragment value = this.host;
        Resources resources = value.getResources();
        // A new drawable is built on every run. It is stored on the host first so GifResetSuspend
        // can read from it later.
        // The one before it is recycled first, so its frame buffers are freed.
        if (value.gifDrawable != null) {
            value.gifDrawable.recycle();
        }
        value.gifDrawable = new GifDrawable(resources, R.drawable.dancing_ice_cream_cone);
        ImageView loadingGif = value.loadingGif;
        if (loadingGif != null) {
            loadingGif.setImageDrawable(value.gifDrawable);
        }
        GifDrawable gif = value.gifDrawable;
        if (gif != null) {
            gif.start();
        }
        GifDrawable gif2 = value.gifDrawable;
        if (gif2 != null) {
            // Seeking after start continues playback from the position GifResetSuspend saved. For
            // example, a saved 1200 resumes there rather than at the first frame.
            gif2.seekTo(value.pendingCount);
        }
        return Unit.INSTANCE;
    }
}
