package gmsservice;

import android.os.IInterface;

import gmsapi.BaseClient;

/**
 * A client holding the proxy of its bound service.
 */
public class ServiceClient extends BaseClient {
    public final ServiceProxy service;

    public ServiceClient(ServiceProxy service) {
        this.service = service;
    }

    @Override
    public IInterface getService() {
        return service;
    }
}
