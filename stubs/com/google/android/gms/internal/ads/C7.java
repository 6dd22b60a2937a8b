// Stand-in for a Google Mobile Ads flag (obfuscated C7): a switch with its default value, read
// through k1.AdsSettings' flag store.
package com.google.android.gms.internal.ads;

public final class C7 {
    public final Object defaultValue;

    public C7(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
