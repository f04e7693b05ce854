package cast.config;

import com.google.android.gms.internal.cast.h1_2;

public interface CastConstants {
        h1_2 castDefaults = new h1_2();
}
