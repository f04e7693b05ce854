package com.google.android.gms.common.api.internal;

import android.os.Bundle;

/**
 * Connection callbacks of an API client: I(cause) suspended, J(hint) connected; and the remote
 * call o(client, task source) that runs once the client is connected.
 */
public interface m_2 {
    default void I(int cause) {
    }

    default void J(Bundle connectionHint) {
    }

    default void o(gmsapi.ApiClient client, Object taskSource) {
    }
}
