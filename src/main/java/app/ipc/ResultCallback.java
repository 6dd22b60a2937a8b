package app.ipc;

import android.os.IInterface;

/**
 * The binder interface a CallbackReceiver travels with: StubBinder is its local side and
 * BinderProxy its side read back from a Parcel. Call code 1 carries a result code and a Bundle.
 */
public interface ResultCallback extends IInterface {
    String DESCRIPTOR = "app.ipc.ResultCallback";
}
