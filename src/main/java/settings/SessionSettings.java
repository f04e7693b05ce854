/*
 * Immutable bundle of the parsed settings fields; it does no checking or conversion of its own.
 */
package settings;

import common.ScreenHelper;
import features.FeatureFlags;

/** Parsed crash-report settings with their expiry time (ms since the epoch). */
public final class SessionSettings {
    /**
     * An absolute instant, not a length of time.
     */
    public final long expiresAtMillis;
    public final ScreenHelper sessionData;
    public final FeatureFlags featureFlags;
    /**
     * The upload rate, the backoff base and the step length are stored exactly as given, with no
     * range checks, so zero or negative values pass through.
     */
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public SessionSettings(long expiresAtMillis, ScreenHelper sessionData, FeatureFlags featureFlags,
                           double onDemandUploadRatePerMinute, double onDemandBackoffBase,
                           int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
