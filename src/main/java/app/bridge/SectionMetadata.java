package app.bridge;

import android.os.Bundle;

import com.google.android.gms.cast.MediaMetadata;

/**
 * Section metadata of a cast media item: its values in a bundle, each key with one value type.
 */
public class SectionMetadata {
    public static final String SECTION_DURATION = "com.google.android.gms.cast.metadata.SECTION_DURATION";
    public static final String SECTION_START = "com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA";

    public final Bundle bundle;

    public SectionMetadata(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The section values of a media item's metadata (ms values stored as text), or null. */
    public static SectionMetadata of(MediaMetadata metadata) {
        if (metadata == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (String key : new String[]{SECTION_DURATION, SECTION_START}) {
            String value = metadata.getString(key);
            if (value != null) {
                bundle.putLong(key, Long.parseLong(value));
            }
        }
        return new SectionMetadata(bundle);
    }

    /** Type 5 is a time in ms; the section keys are the only ones of that type. */
    public static void checkType(int type, String key) {
        boolean time = SECTION_DURATION.equals(key) || SECTION_START.equals(key);
        if ((type == 5) != time) {
            throw new IllegalArgumentException("Value for " + key + " must be of type " + type);
        }
    }
}
