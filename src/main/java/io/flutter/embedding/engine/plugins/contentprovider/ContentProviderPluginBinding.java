package io.flutter.embedding.engine.plugins.contentprovider;

import android.content.Context;

import com.google.android.gms.internal.cast.e_2;

import java.util.ArrayList;
import java.util.List;

import app.bridge.i_2;

import q7.c_2;

import r7.f_2;

/**
 * Supplies Cast setup with no extra session providers and one fixed options object.
 */
public final class ContentProviderPluginBinding {
    /**
     * A new empty list is returned on every call, so callers may add to it without affecting later
     * calls.
     */
    public List<e_2> getAdditionalSessionProviders(Context context) {
        return new ArrayList();
    }

    public c_2 getCastOptions(Context context) {
        new f_2().a();
        // The media receiver is named by string, so it must match the Cast framework's receiver
        // class name exactly.
        return new c_2(
                (String) null,
                (List) new ArrayList(),
                false,
                new i_2(),
                true,
                new r7.a_2("com.google.android.gms.cast.framework.media.MediaIntentReceiver", (String) null, null, new f_2().a(), false, true),
                true,
                0.05000000074505806d,
                false,
                false,
                false,
                (List) new ArrayList(),
                true,
                0,
                false);
    }
}
