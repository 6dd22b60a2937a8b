// Stand-in for the Google Mobile Ads mediation adapter source (obfuscated Ua). The stand-in knows
// no adapters.
package com.google.android.gms.internal.ads;

public final class Ua {
}
