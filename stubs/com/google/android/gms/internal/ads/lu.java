// Stand-in for a Google Mobile Ads task result (obfuscated lu): a finished value. The stand-in runs
// every task at once on the calling thread.
package com.google.android.gms.internal.ads;

import z2.AsyncResult;

public class lu implements AsyncResult {
    private final Object value;

    public lu(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
