package io.flutter.embedding.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import java.util.UUID;

/**
 * The app's settings store (SharedPreferences): the device id sent with the start-up request, the
 * server time of the last start-up answer, and the player and cast settings.
 */
public final class FlutterEngine {
    private static final String PREFS = "flutter_engine";
    private static final String DEVICE_ID = "device_id";
    private static final String SERVER_TIME = "server_time";
    private static final String USE_CAST = "use_cast";
    private static final String VOLUME = "volume";
    private static final String BRIGHTNESS = "brightness";

    private final Context context;
    private final SharedPreferences prefs;

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Drops what the previous start-up answered (its server time); each start checks afresh. */
    public void reset() {
        prefs.edit().remove(SERVER_TIME).apply();
    }

    /** This installation's id, or "" before createDeviceID() has run. */
    public String deviceID() {
        return prefs.getString(DEVICE_ID, "");
    }

    /** Makes and keeps this installation's id (once) and returns it. */
    public String createDeviceID() {
        String id = deviceID();
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(DEVICE_ID, id).commit();
        }
        return id;
    }

    public void setServerTime(String serverTime) {
        prefs.edit().putString(SERVER_TIME, serverTime).apply();
    }

    /** Whether videos may be offered to a cast device (on unless turned off). */
    public boolean useCast() {
        return prefs.getBoolean(USE_CAST, true);
    }

    public void setUseCast(boolean useCast) {
        prefs.edit().putBoolean(USE_CAST, useCast).apply();
    }

    /** The player's music-stream volume; the system's current one when none was kept. */
    public int getVolume() {
        if (!prefs.contains(VOLUME)) {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            return audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return prefs.getInt(VOLUME, 0);
    }

    public void setVolume(int volume) {
        prefs.edit().putInt(VOLUME, volume).apply();
    }

    /** The player's window brightness (0..1), or -1 (below 0: the system's) when none was kept. */
    public float getBrightness() {
        return prefs.getFloat(BRIGHTNESS, -1f);
    }

    public void setBrightness(float brightness) {
        prefs.edit().putFloat(BRIGHTNESS, brightness).apply();
    }
}
