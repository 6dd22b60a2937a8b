// Stand-in for the Google Mobile Ads settings client (obfuscated app.adclient.AdsSettingClient).
// There is no ad service behind it: initialize() finishes at once, with no adapters and no network.
package app.adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ua;
import com.google.android.gms.internal.ads.jn;

public final class AdsSettingClient {
    private jn callback;

    public void registerCallback(jn callback) throws RemoteException {
        this.callback = callback;
    }

    public void registerAdapterSource(Ua source) throws RemoteException {
    }

    /** Initialises and runs the registered callback. */
    public void initialize() {
        if (callback != null) {
            callback.run();
        }
    }
}
