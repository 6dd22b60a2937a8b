// Stand-in for the Google Mobile Ads flag list (obfuscated F7): only the flags the app reads, both
// off by default.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class F7 {
    /** Whether a request snapshot merges the local extras. */
    public static final C7 S1 = new C7(Boolean.FALSE);
    /** Whether initialisation may leave the calling thread. */
    public static final C7 ha = new C7(Boolean.FALSE);

    /** Loads the flag values for the context; the stand-in keeps the defaults. */
    public static void a(Context context) {
    }
}
