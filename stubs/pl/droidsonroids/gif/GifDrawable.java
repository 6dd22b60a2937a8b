/*
 * Stand-in for android-gif-drawable's GifDrawable: the real library decodes GIFs with a native
 * library built only for Android devices, which cannot load on the JVM host. This one shows the
 * resource's image as a still picture and keeps a playback position that moves while started.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;

public class GifDrawable extends BitmapDrawable implements Animatable {
    private long startedAt = -1;
    private int position;

    public GifDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }

    @Override
    public void start() {
        if (startedAt < 0) startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void stop() {
        position = getCurrentPosition();
        startedAt = -1;
    }

    @Override
    public boolean isRunning() {
        return startedAt >= 0;
    }

    /** Milliseconds played, counting only the time while started. */
    public int getCurrentPosition() {
        return startedAt < 0 ? position : position + (int) (SystemClock.uptimeMillis() - startedAt);
    }

    /** Frees the picture's pixels; the drawable shows nothing after this. */
    public void recycle() {
        getBitmap().recycle();
    }

    public void seekTo(int position) {
        this.position = position;
        if (startedAt >= 0) startedAt = SystemClock.uptimeMillis();
    }
}
