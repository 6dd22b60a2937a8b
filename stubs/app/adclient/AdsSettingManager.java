// Stand-in for the Google Mobile Ads initialisation state (obfuscated app.adclient.AdsSettingManager):
// the shared manager MobileAdsInitializer drives. It loads and serves no ads.
package app.adclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.adconfig.AdConfiguration;
import app.listeners.InitListener;

public final class AdsSettingManager {
    private static AdsSettingManager instance;

    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    /** Listeners waiting for initialisation to finish. */
    public final List<InitListener> listeners = new ArrayList<>();
    public Object client;
    public Object settings = new AdConfiguration();

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    public void ensureClient(Context context) {
        if (client == null) {
            client = new AdsSettingClient();
        }
    }

    public void startInitialization(Context context) {
        ((AdsSettingClient) client).initialize();
    }

    /** Marks initialisation finished and tells the waiting listeners once. */
    public void handleInitialized() {
        List<InitListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitListener listener : waiting) {
            listener.onInitializationComplete();
        }
    }
}
