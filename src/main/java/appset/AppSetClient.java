package appset;

import android.os.IInterface;

import gmsapi.BaseClient;

/**
 * Client bound to the AppSet ID service.
 */
public class AppSetClient extends BaseClient {
    public final AppSetService service;

    public AppSetClient(AppSetService service) {
        this.service = service;
    }

    @Override
    public IInterface getService() {
        return service;
    }
}
