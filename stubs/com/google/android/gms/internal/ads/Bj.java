// Stand-in for the Google Mobile Ads signal timer (obfuscated Bj): a() marks the start of a
// snapshot. The stand-in records nothing.
package com.google.android.gms.internal.ads;

public final class Bj {
    public void a() {
    }
}
