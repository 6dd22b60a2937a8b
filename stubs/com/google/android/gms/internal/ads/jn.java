// Stand-in for the Google Mobile Ads initialisation callback (obfuscated jn, made with a case
// index): run when the client has initialised, it tells the manager.
package com.google.android.gms.internal.ads;

import app.adclient.AdsSettingManager;

public final class jn implements Runnable {
    public final AdsSettingManager manager;
    public final int caseIndex;

    public jn(AdsSettingManager manager, int caseIndex) {
        this.manager = manager;
        this.caseIndex = caseIndex;
    }

    @Override
    public void run() {
        manager.handleInitialized();
    }
}
