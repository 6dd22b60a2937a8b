package app.channels;

import U2.CoroutineBuilders;

import W.Marker;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.android.gms.internal.ads.wk;

public abstract class ChannelSentinels {
    /**
     * Markers are compared by identity, so they cannot be mistaken for stored elements.
     */
    public static final Marker noValue = new Marker("NO_VALUE", 1);
    public static final Marker none = new Marker("NONE", 1);
    public static final Marker pending = new Marker("PENDING", 1);

    /**
     * The buffer length must be a power of two for the mask to work. Index 10 in a buffer of
     * length 8 lands in slot 2.
     */
    public static final void storeAt(Object[] buffer, long index, Object element) {
        buffer[((int) index) & (buffer.length - 1)] = element;
    }

    public static final void collectIn(wk flow, LifecycleCoroutineScope coroutineScope) {
        CoroutineBuilders.launch(coroutineScope, null, new LaunchCollectLambda(flow, null), 3);
    }
}
