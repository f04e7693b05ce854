/*
 * Supplies Cast framework settings through the OptionsProvider interface. getCastOptions builds
 * one CastOptions with session resume, the reconnection service and a media session with default
 * notification settings. getAdditionalSessionProviders contributes no extra session providers.
 */
package io.flutter.embedding.engine.plugins.contentprovider;

import android.content.Context;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;
import java.util.List;

public final class ContentProviderPluginBinding implements OptionsProvider {
    /**
     * Returns a new empty list on each call, so no further session providers are registered.
     */
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return new ArrayList();
    }

    public CastOptions getCastOptions(Context context) {
        // Builds a fresh CastOptions on every call. The receiver application id is passed as null,
        // the receiver app is left running when a session ends, and media intents go to the Cast
        // library's own MediaIntentReceiver with an unconfigured NotificationOptions.
        return new CastOptions.Builder()
                .setReceiverApplicationId(null)
                .setStopReceiverApplicationWhenEndingSession(false)
                .setLaunchOptions(new LaunchOptions())
                .setResumeSavedSession(true)
                .setCastMediaOptions(new CastMediaOptions.Builder().setMediaIntentReceiverClassName("com.google.android.gms.cast.framework.media.MediaIntentReceiver").setNotificationOptions(new NotificationOptions.Builder().build()).setMediaSessionEnabled(true).build())
                .setEnableReconnectionService(true)
                .setVolumeDeltaBeforeIceCreamSandwich(0.05f)
                .build();
    }
}
