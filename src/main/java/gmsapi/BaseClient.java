package gmsapi;

import android.os.IInterface;

/**
 * A client bound to a remote service.
 */
public abstract class BaseClient implements ApiClient {
    public abstract IInterface getService();
}
