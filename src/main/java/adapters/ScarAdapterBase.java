package adapters;

import com.unity3d.scar.adapter.common.IAdsErrorHandler;

/** Base of the SCAR ad adapters (library glue): the error handler and the signals handler. */
public abstract class ScarAdapterBase {
    protected final IAdsErrorHandler errorHandler;
    protected Object handler;

    protected ScarAdapterBase(IAdsErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
}
