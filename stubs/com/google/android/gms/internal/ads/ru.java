// Stand-in for the Google Mobile Ads task runner (obfuscated ru): builds tasks that run at once on
// the calling thread.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

import z2.AsyncResult;

public final class ru {
    /** The transform that passes its input on unchanged. */
    public static final Zy d = input -> input;

    /** A task of the given type over finished inputs; its step is set with h. */
    public q6 a(ou type, AsyncResult... inputs) {
        return new q6(this, type, null, d, Arrays.asList(inputs), null);
    }
}
