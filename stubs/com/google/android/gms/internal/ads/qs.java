// Stand-in for the Google Mobile Ads signal source (obfuscated qs). It collects no signals: the
// query it returns holds the signals bundle as given.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class qs {
    public Qy a(Bundle signals, Bundle extras) {
        return new Qy(signals);
    }
}
