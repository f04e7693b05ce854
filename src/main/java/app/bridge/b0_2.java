package app.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The cast client's listener binder, handed to the device controller. */
public class b0_2 extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
