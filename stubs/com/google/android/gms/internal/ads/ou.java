// Stand-in for the Google Mobile Ads task types (obfuscated ou): only those a request snapshot names.
package com.google.android.gms.internal.ads;

public enum ou {
    SIGNALS,
    REQUEST_PARCEL
}
