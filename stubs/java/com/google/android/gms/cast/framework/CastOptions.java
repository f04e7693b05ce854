// Stand-in for the Google Cast SDK's CastOptions: the options an OptionsProvider gives CastContext.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class CastOptions {
    /**
     * Nothing here reads these fields back: the Cast SDK's CastOptions has getters such as
     * getReceiverApplicationId and getCastMediaOptions, this stub none.
     */
    private String receiverApplicationId;
    private LaunchOptions launchOptions = new LaunchOptions();
    private boolean resumeSavedSession = true;
    private boolean enableReconnectionService = true;
    private boolean stopReceiverApplicationWhenEndingSession;
    private double volumeDelta = 0.05;
    private CastMediaOptions castMediaOptions;

    void setReceiverApplicationId(String id) { receiverApplicationId = id; }

    public static final class Builder {
        private final CastOptions options = new CastOptions();

        public Builder setReceiverApplicationId(String id) { options.receiverApplicationId = id; return this; }
        public Builder setLaunchOptions(LaunchOptions launchOptions) { options.launchOptions = launchOptions; return this; }
        public Builder setResumeSavedSession(boolean resume) { options.resumeSavedSession = resume; return this; }
        public Builder setEnableReconnectionService(boolean enable) { options.enableReconnectionService = enable; return this; }
        public Builder setStopReceiverApplicationWhenEndingSession(boolean stop) { options.stopReceiverApplicationWhenEndingSession = stop; return this; }
        public Builder setVolumeDeltaBeforeIceCreamSandwich(double delta) { options.volumeDelta = delta; return this; }
        public Builder setCastMediaOptions(CastMediaOptions mediaOptions) { options.castMediaOptions = mediaOptions; return this; }
        public CastOptions build() { return options; }
    }
}
