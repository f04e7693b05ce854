/*
 * Static wrappers over Android platform calls: reading the offline notification channel,
 * registering receivers, setting a configuration's color mode, clipping a canvas outside a
 * rectangle, and setting a video player's audio focus request.
 */
package ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.unity3d.services.ads.video.VideoPlayerView;

import app.receiver.ReceiverDispatcher;
import compat.CompatReceiver;

public abstract class AndroidApiHelper {
    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        // Returns null if no channel with this id has been created.
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel("offline_notification_channel");
        return notificationChannel;
    }

    public static Intent registerAndGetIntent(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // intent that matches the filter, or null if there is none.
        Intent intent = context.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        return intent;
    }

    public static void registerBroadcastReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Context.RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. All three
        // registration helpers pass it.
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerLegacyReceiver(Context context, ReceiverDispatcher receiverDispatcher, IntentFilter intentFilter) {
        context.registerReceiver(receiverDispatcher, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerCompatReceiver(Context context, CompatReceiver compatReceiver, IntentFilter intentFilter) {
        context.registerReceiver(compatReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // Only the passed Configuration object changes.
        configuration.colorMode = colorMode;
    }

    public static void clipOutBounds(Canvas canvas, RectF rectF) {
        // Removes the rectangle from the clip, so later drawing lands only outside it.
        canvas.clipOutRect(rectF);
    }

    public static void requestAudioFocus(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(2);
    }

    /**
     * Counterpart of requestAudioFocus, passing 0 instead of 2 to the same setter.
     */
    public static void abandonAudioFocus(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(0);
    }
}
