// Stand-in for the Google Mobile Ads ad-info source (obfuscated EF): there is no ad info, so its
// task finishes with null.
package com.google.android.gms.internal.ads;

public final class EF {
    public lu e() {
        return new lu(null);
    }
}
