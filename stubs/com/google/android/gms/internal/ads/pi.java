// Stand-in for the Google Mobile Ads request step (obfuscated pi, made with a case index; 0 is the
// only one used): the request bundle is the signals followed by the extras.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class pi implements Callable<Bundle> {
    private final lu signals;
    private final Bundle extras;

    public pi(Object owner, lu signals, Bundle extras, int caseIndex) {
        this.signals = signals;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        Bundle request = new Bundle();
        if (signals.get() != null) {
            request.putAll((Bundle) signals.get());
        }
        request.putAll(extras);
        return request;
    }
}
