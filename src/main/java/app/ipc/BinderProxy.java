/*
 * Wraps a raw IBinder so it can be passed around as a ResultCallback.
 */
package app.ipc;

import android.os.IBinder;

public final class BinderProxy implements ResultCallback {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
