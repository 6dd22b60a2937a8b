/*
 * Stand-in for WaspDb's WaspDb (the WaspDb library is not served by any registry): a folder with
 * one file per hash.
 */
package net.rehacktive.waspdb;

import java.io.File;

public final class WaspDb {
    private final File dir;

    WaspDb(File dir) {
        this.dir = dir;
    }

    /** Opens the named hash, loading what an earlier run stored in it. */
    public WaspHash openOrCreateHash(String name) {
        return new WaspHash(new File(dir, name + ".hash"));
    }
}
