/*
 * Holds the AudioManager used to mute or unmute the music stream. It also holds a volume broadcast
 * receiver and the SurfaceHolderRef that receiver reports to, which getListener and setListener
 * read and replace.
 */
package audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.AudioManager;

import app.media.view.SurfaceHolderRef;

/**
 * Music-stream volume of the player: mute / unmute and the volume receiver with the player it
 * reports to (holder).
 */
public final class AudioUtils {
    public final Context context;
    public final AudioManager audioManager;
    public BroadcastReceiver receiver;
    public SurfaceHolderRef holder;

    public AudioUtils(Context context, AudioManager audioManager) {
        this.context = context;
        this.audioManager = audioManager;
    }

    public SurfaceHolderRef getListener() {
        return holder;
    }

    public void setListener(SurfaceHolderRef listener) {
        this.holder = listener;
    }

    public void setMuted(boolean muted) {
        try {
            // Flag 0 asks for no volume UI. Any exception, such as a SecurityException the
            // platform may raise, is swallowed, so a mute request never throws to its caller.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    muted ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
        } catch (Exception ignored) {
        }
    }
}
