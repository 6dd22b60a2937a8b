/*
 * Stand-in for WaspDb's WaspFactory (the WaspDb library is not served by any registry): opens a
 * small file-backed store. Only the call the app makes is here.
 */
package net.rehacktive.waspdb;

import java.io.File;

public final class WaspFactory {
    private WaspFactory() {}

    /**
     * Opens the database folder name under path, creating it when missing. The password is not
     * used: this stand-in stores values unencrypted.
     */
    public static WaspDb openOrCreateDatabase(String path, String name, String password) {
        File dir = new File(path, name);
        dir.mkdirs();
        return new WaspDb(dir);
    }
}
