// Stand-in for the AppLovin SDK (ad service not rebuilt): initialisation completes at once.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        if (listener != null) {
            // Calls back at once with an empty configuration, unlike the AppLovin SDK's
            // asynchronous initialisation.
            listener.onSdkInitialized(new AppLovinSdkConfiguration() {
            });
        }
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
