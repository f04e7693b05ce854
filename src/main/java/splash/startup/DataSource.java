/*
 * Contract for reading data as a DataFlow and updating it with a suspend transform plus a
 * callback.
 */
package splash.startup;

import callbacks.ResultCallback;

import flow.DataFlow;

import function.SuspendFunction2;

public interface DataSource {
    DataFlow getData();

    Object updateData(SuspendFunction2 transform, ResultCallback callback);
}
