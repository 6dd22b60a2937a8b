/*
 * Writes a CallbackReceiver to a Parcel and reads a copy back. It then drives the copy's binder
 * with a hand-built transaction to show the call reaches the original's onResultReceived.
 * Transaction code 1 carries the interface token, the result code 7, an int 1, and then the
 * bundle.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackReceiverTest {
    /** A receiver read back from a Parcel sends code-1 results to the original receiver. */
    @Test
    public void parcelledReceiverDeliversResultToOriginal() throws Exception {
        // One-element arrays let the anonymous receiver store results, since captured locals must
        // be effectively final.
        Bundle[] got = new Bundle[1];
        int[] code = {0};
        CallbackReceiver original = new CallbackReceiver() {
            @Override
            public void onResultReceived(int resultCode, Bundle bundle) {
                code[0] = resultCode;
                got[0] = bundle;
            }
        };
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Rewinds so the read starts where the write began.
        parcel.setDataPosition(0);
        CallbackReceiver copy = CallbackReceiver.CREATOR.createFromParcel(parcel);

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(ResultCallback.DESCRIPTOR);
        data.writeInt(7);
        // A non-zero int placed before the bundle, as in the usual AIDL layout for a non-null
        // Parcelable argument.
        data.writeInt(1);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        bundle.writeToParcel(data, 0);
        // With a local binder, transact calls onTransact on this thread, so the fields are already
        // set when it returns.
        assertTrue(copy.binder.asBinder().transact(1, data, null, 0));
        assertEquals(7, code[0]);
        assertEquals("v", got[0].getString("k"));
    }
}
