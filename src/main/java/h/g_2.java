/*
 * Builds one event bundle from the params plus the app id and name. It then appends that bundle to
 * the logged list of the adapter's target.
 */
package h;

import android.os.Bundle;

import app.bridge.MultiTypeAdapter;

/** Kind 15: logs one event (app id, name, params) on the measurement worker of the adapter's target. */
public final class g_2 implements Runnable {
    private final MultiTypeAdapter adapter;
    private final String appId;
    private final String name;
    private final Bundle params;
    private final int kind;

    public g_2(MultiTypeAdapter adapter, String appId, String name, Bundle params, int kind) {
        this.adapter = adapter;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Copies params, or starts empty when params is null, so the two puts never change the
        // caller's bundle. Existing _ai or _n entries are overwritten.
        Bundle event = new Bundle(params == null ? new Bundle() : params);
        event.putString("_ai", appId);
        event.putString("_n", name);
        ((v8.f5_2) adapter.target).logged.add(event);
    }
}
