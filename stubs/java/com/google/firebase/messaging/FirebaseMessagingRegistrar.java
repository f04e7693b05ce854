// Stand-in for the Firebase Cloud Messaging component registrar: no Google services here, so it registers no components.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.List;

import androidx.appcompat.widget.i4;
import com.google.firebase.components.ComponentRegistrar;

public class FirebaseMessagingRegistrar implements ComponentRegistrar {
    @Override
    public List getComponents() {
        return Collections.emptyList();
    }

    /** The registrar's component factory: nothing to create without the service. */
    public static Object a(i4 container) {
        return null;
    }
}
