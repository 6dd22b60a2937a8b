package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ipc.BinderProxy;
import app.ipc.CallbackReceiver;

/**
 * Parcelable.Creator chosen by index. Index 21 creates a CallbackReceiver; no other index is
 * used, so any other one throws.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int index;

    public ParcelCreator(int index) {
        this.index = index;
    }

    /**
     * Reads back the binder CallbackReceiver.writeToParcel wrote and wraps it in a BinderProxy, so
     * results sent through it reach the original receiver.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        checkIndex();
        CallbackReceiver receiver = new CallbackReceiver();
        BinderProxy proxy = new BinderProxy();
        proxy.binder = parcel.readStrongBinder();
        receiver.binder = proxy;
        return receiver;
    }

    @Override
    public Object[] newArray(int size) {
        checkIndex();
        return new CallbackReceiver[size];
    }

    private void checkIndex() {
        if (index != 21) {
            throw new IllegalArgumentException("No creator for index " + index);
        }
    }
}
