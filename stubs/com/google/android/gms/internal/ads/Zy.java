// Stand-in for a Google Mobile Ads task transform (obfuscated Zy).
package com.google.android.gms.internal.ads;

public interface Zy {
    Object a(Object input);
}
