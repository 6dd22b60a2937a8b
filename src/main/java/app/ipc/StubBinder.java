/*
 * Binder on the receiving side that decodes result transactions and hands them to a
 * CallbackReceiver. The constructor registers the stub under ResultCallback.DESCRIPTOR, so an
 * in-process interface lookup can return the stub directly. onTransact checks the interface token,
 * answers descriptor queries and unpacks transaction code 1.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class StubBinder extends Binder implements ResultCallback {
    public static final int stubVersion = 0;
    public final CallbackReceiver receiver;

    public StubBinder(CallbackReceiver callbackReceiver) {
        super();
        receiver = callbackReceiver;
        attachInterface(this, ResultCallback.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = ResultCallback.DESCRIPTOR;
        if ((code >= Binder.FIRST_CALL_TRANSACTION && code <= Binder.LAST_CALL_TRANSACTION)) {
            data.enforceInterface(descriptor);
        }
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        // Only code 1 carries a result; every other code falls back to Binder's default handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        int resultCode = data.readInt();
        Parcelable.Creator creator = Bundle.CREATOR;
        // An int flag comes before the Bundle: any nonzero flag means a Bundle follows, while 0
        // means the sender passed null, so bundle stays null.
        Bundle bundle = (Bundle) (0 != data.readInt() ? creator.createFromParcel(data) : null);
        CallbackReceiver callback = receiver;
        // getClass() throws NullPointerException if receiver is null, before the callback is
        // invoked.
        callback.getClass();
        callback.onResultReceived(resultCode, bundle);
        return true;
    }
}
