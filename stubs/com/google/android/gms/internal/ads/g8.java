// Stand-in for a Google Mobile Ads switch read through r() (obfuscated g8): a and b send
// initialisation to the background or the secondary executor. Both are off, so it runs on the
// calling thread.
package com.google.android.gms.internal.ads;

public final class g8 {
    public static final g8 a = new g8(Boolean.FALSE);
    public static final g8 b = new g8(Boolean.FALSE);

    private final Object value;

    private g8(Object value) {
        this.value = value;
    }

    public Object r() {
        return value;
    }
}
