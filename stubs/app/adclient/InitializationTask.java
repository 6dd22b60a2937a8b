// Stand-in for the Google Mobile Ads off-thread initialisation (obfuscated
// app.adclient.InitializationTask, made with a case index for the executor it runs on).
package app.adclient;

import android.content.Context;

public final class InitializationTask implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public InitializationTask(AdsSettingManager manager, Context context, int caseIndex) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
