/*
 * Parcelable receiver that, when written to a parcel, writes a binder so that another process can
 * call back into onResultReceived.
 */
package app.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class CallbackReceiver implements Parcelable {

    public static final Parcelable.Creator<CallbackReceiver> CREATOR = new ParcelCreator(21);
    public ResultCallback binder;

    /**
     * Empty hook; StubBinder calls it with each decoded result.
     */
    public void onResultReceived(int resultCode, Bundle bundle) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The lock makes concurrent writes create and share a single StubBinder, created lazily on
        // the first write.
        synchronized (this) {
            if (binder == null) {
                binder = new StubBinder(this);
            }

            parcel.writeStrongBinder(binder.asBinder());
        }
    }
}
