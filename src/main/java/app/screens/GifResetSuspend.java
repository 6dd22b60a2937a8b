/*
 * Coroutine body that stops showing the loading GIF on a LoadingFragment. It stores the drawable's
 * current playback position in pendingCount, or 0 when there is no drawable. It then clears the
 * image view's drawable. GifStartSuspend later seeks to pendingCount, so playback resumes where it
 * stopped.
 */
package app.screens;

import android.widget.ImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import pl.droidsonroids.gif.GifDrawable;

public final class GifResetSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LoadingFragment host;

    public GifResetSuspend(LoadingFragment host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GifResetSuspend(this.host, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The body has no suspension point, so it completes within this call. It returns Unit when
        // the image view exists and null otherwise.
        return ((GifResetSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        LoadingFragment value = this.host;
        GifDrawable it = value.gifDrawable;
        value.pendingCount = it != null ? it.getCurrentPosition() : 0;
        ImageView loadingGif = value.loadingGif;
        Unit result = null;
        if (loadingGif != null) {
            loadingGif.setImageDrawable(null);
            result = Unit.INSTANCE;
        }
        return result;
    }
}
