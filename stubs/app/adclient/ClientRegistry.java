// Stand-in for the Google Mobile Ads client registry (obfuscated app.adclient.ClientRegistry): only
// the flag reader initialisation consults.
package app.adclient;

import k1.AdsSettings;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final AdsSettings.FlagStore flags = AdsSettings.instance.flagStore;
}
