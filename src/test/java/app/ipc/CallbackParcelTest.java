/*
 * Checks that a CallbackParcel survives being written to a Parcel and read back. Sending a code
 * and a Bundle through the read copy's callback reaches the original's onResult.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackParcelTest {
    @Test
    public void sendOnTheReadCopyReachesTheOriginal() throws Exception {
        // The array slots let the anonymous subclass hand out the arguments it receives.
        final Object[] received = new Object[2];
        CallbackParcel original = new CallbackParcel(Parcel.obtain()) {
            @Override
            public void onResult(int reason, Bundle data) {
                received[0] = reason;
                received[1] = data;
            }
        };
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Rewinds so the read starts at the first byte written.
        parcel.setDataPosition(0);
        CallbackParcel copy = CallbackParcel.CREATOR.createFromParcel(parcel);

        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        copy.callback.send(7, bundle);

        assertEquals(7, received[0]);
        assertEquals("v", ((Bundle) received[1]).getString("k"));
    }
}
