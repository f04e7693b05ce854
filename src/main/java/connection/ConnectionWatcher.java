/*
 * Remembers the last audio capabilities and calls the listener only when a new value differs from
 * the remembered one.
 */
package connection;

import androidx.media3.exoplayer.audio.AudioCapabilities;

import java.util.Objects;

/** The audio output capabilities (HDMI plug state) watched by ReceiverDispatcher kind 3. */
public final class ConnectionWatcher {
    public interface Listener {
        void onAudioCapabilitiesChanged(AudioCapabilities capabilities);
    }

    public final Listener listener;
    public AudioCapabilities capabilities;

    public ConnectionWatcher(Listener listener) {
        this.listener = listener;
    }

    /**
     * Stores the value before notifying, so a listener that reads watcher.capabilities sees the
     * new value; equal values, and null while nothing is stored yet, are dropped.
     */
    public static void onChanged(ConnectionWatcher watcher, AudioCapabilities capabilities) {
        if (!Objects.equals(capabilities, watcher.capabilities)) {
            watcher.capabilities = capabilities;
            watcher.listener.onAudioCapabilitiesChanged(capabilities);
        }
    }
}
