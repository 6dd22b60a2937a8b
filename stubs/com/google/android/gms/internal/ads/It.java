// Stand-in for the Google Mobile Ads request parameters (obfuscated It): only the local extras
// bundle a request snapshot merges.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class It {
    public Bundle s;
}
