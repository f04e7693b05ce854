// Stand-in for the Google Cast SDK's CastMediaOptions: media receiver class, notification and media session options.
package com.google.android.gms.cast.framework.media;

/**
 * build hands back the builder's own object, so later setters change it, unlike the SDK.
 */
public class CastMediaOptions {
    private String mediaIntentReceiverClassName;
    private NotificationOptions notificationOptions;
    private boolean mediaSessionEnabled = true;

    public static final class Builder {
        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setMediaIntentReceiverClassName(String name) { options.mediaIntentReceiverClassName = name; return this; }
        public Builder setNotificationOptions(NotificationOptions notificationOptions) { options.notificationOptions = notificationOptions; return this; }
        public Builder setMediaSessionEnabled(boolean enabled) { options.mediaSessionEnabled = enabled; return this; }
        public CastMediaOptions build() { return options; }
    }
}
