package audio;

import com.google.android.gms.internal.measurement.m4_2;

/**
 * An audio renderer and the dispatcher of its events.
 */
public class AudioRenderer {
    public m4_2 eventDispatcher;
}
