// Stand-in for the Google Mobile Ads executors (obfuscated app.adutil.AdsExecutors): each task runs
// on a new thread.
package app.adutil;

import java.util.concurrent.Executor;

public final class AdsExecutors {
    public static final Executor background = task -> new Thread(task, "ads-background").start();
    public static final Executor secondary = task -> new Thread(task, "ads-secondary").start();
}
