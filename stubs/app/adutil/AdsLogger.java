// Stand-in for the Google Mobile Ads logger (obfuscated app.adutil.AdsLogger): writes to Logcat.
package app.adutil;

import android.util.Log;

public final class AdsLogger {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
