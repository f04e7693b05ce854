package v7;

import android.os.IBinder;

/** The cast device controller service proxy. */
public class f_2 extends com.google.android.gms.internal.ads.i9_2 {
    public f_2(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
}
