// Stand-in for the Google Mobile Ads signal query (obfuscated Qy): the finished signals bundle.
package com.google.android.gms.internal.ads;

public final class Qy extends lu {
    public Qy(Object value) {
        super(value);
    }
}
