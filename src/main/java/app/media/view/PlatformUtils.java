/*
 * Static one-call wrappers over platform APIs: a non-blocking AudioTrack write, reading the
 * "action" string from job extras, setting track volume, finishing a measurement job, clearing an
 * app bar outline and testing one network capability.
 */
package app.media.view;

import android.app.job.JobParameters;
import android.media.AudioTrack;
import android.net.NetworkCapabilities;
import android.os.PersistableBundle;

import com.google.android.gms.measurement.AppMeasurementJobService;
import com.google.android.material.appbar.AppBarLayout;

import java.nio.ByteBuffer;

public abstract class PlatformUtils {
    public static int writeAudio(AudioTrack audio, ByteBuffer payload, int bufferSize) {
        // In non-blocking mode, write returns at once with the number of bytes written, which can
        // be fewer than bufferSize, or a negative error code.
        return audio.write(payload, bufferSize, AudioTrack.WRITE_NON_BLOCKING);
    }

    public static String getAction(PersistableBundle extras) {
        return extras.getString("action");
    }

    public static void setVolume(AudioTrack audio, float sound) {
        audio.setVolume(sound);
    }

    public static void finishJob(AppMeasurementJobService service, JobParameters params) {
        // Passing false tells the scheduler that the job does not need to be rescheduled.
        service.jobFinished(params, false);
    }

    public static void clearOutline(AppBarLayout layout) {
        // A null outline provider removes the outline, which also drops the elevation shadow drawn
        // from it.
        layout.setOutlineProvider(null);
    }

    public static boolean hasNetworkCapability(NetworkCapabilities capabilities) {
        return capabilities.hasCapability(16);
    }
}
