/*
 * Sets up the base adapter with an error handler and one of two delegates. The string constructor
 * wraps its text in a StringSource inside a MultiTypeAdapter and sets kind to 1; the other
 * constructor uses a new i_2 and sets kind to 0. The inherited handler wraps that same delegate
 * with the matching index.
 */
package media.server;

import adapters.ScarAdapterBase;

import app.bridge.MultiTypeAdapter;

import com.bumptech.glide.i_2;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

import handlers.IndexedHandler;

import sources.StringSource;

public final class ProxyAdapter extends ScarAdapterBase {

    public final Object delegate;
    public final int kind;

    public ProxyAdapter(IAdsErrorHandler scarAdapter, String str) {
        super(scarAdapter);
        this.kind = 1;
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(new StringSource(str), 18);
        this.delegate = multiTypeAdapter;
        this.handler = new IndexedHandler(multiTypeAdapter, 1);
    }

    public ProxyAdapter(IAdsErrorHandler scarAdapter) {
        super(scarAdapter);
        this.kind = 0;
        i_2 delegateInstance = new i_2(3);
        this.delegate = delegateInstance;
        this.handler = new IndexedHandler(delegateInstance, 0);
    }
}
