package adapters;

import com.unity3d.scar.adapter.common.c_2;

/** Base of the SCAR ad adapters (library glue): the error handler and the signals handler. */
public abstract class ScarAdapterBase {
    protected final c_2 errorHandler;
    protected Object handler;

    protected ScarAdapterBase(c_2 errorHandler) {
        this.errorHandler = errorHandler;
    }
}
