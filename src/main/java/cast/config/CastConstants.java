/*
 * Shares a single CastOptions built entirely from the builder's default settings.
 */
package cast.config;

import com.google.android.gms.cast.framework.CastOptions;

public interface CastConstants {
        CastOptions castDefaults = new CastOptions.Builder().build();
}
