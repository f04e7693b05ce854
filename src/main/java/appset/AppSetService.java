package appset;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Proxy of the remote AppSet ID service.
 */
public class AppSetService implements IInterface {
    public final IBinder remote;

    public AppSetService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
