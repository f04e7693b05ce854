// Stand-in for the Firebase Sessions component registrar: no Google services here, so it registers no components.
package com.google.firebase.sessions;

import java.util.Collections;
import java.util.List;

import androidx.appcompat.widget.i4;
import com.google.firebase.components.ComponentRegistrar;

public class FirebaseSessionsRegistrar implements ComponentRegistrar {
    @Override
    public List getComponents() {
        return Collections.emptyList();
    }

    /** The registrar's component factory: nothing to create without the service. */
    public static Object a(i4 container) {
        return null;
    }
}
