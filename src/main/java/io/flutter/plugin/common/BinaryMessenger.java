/*
 * Immutable value holder. The app id and both ad unit ids are set once in the constructor, stored
 * as given with no null or empty check, and only read back through the getters.
 */
package io.flutter.plugin.common;

/** One ad provider's configuration: its app id and ad unit ids. */
public final class BinaryMessenger {
    private final String appId;
    private final String rewardedId;
    private final String interstitialId;

    public BinaryMessenger(String appId, String rewardedId, String interstitialId) {
        this.appId = appId;
        this.rewardedId = rewardedId;
        this.interstitialId = interstitialId;
    }

    public String getAppId() {
        return appId;
    }

    public String getRewardedId() {
        return rewardedId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }
}
