// Stand-in for the Google Cast SDK's NotificationOptions: the cast media notification's options (defaults only).
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
    public static final class Builder {
        public NotificationOptions build() { return new NotificationOptions(); }
    }
}
