/*
 * Moves a failed rewarded load on to the next provider, while a success goes straight to the next
 * callback, if there is one.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;


public final class AdLoadFallbackCallback implements LoadCallback {

    public final AppCompatActivity activity;

    public final LoadCallback next;

    public final AdManager manager;


    public AdLoadFallbackCallback(AdManager adManager, AppCompatActivity appCompatActivity, AdResultCallback nextCallback) {
        this.manager = adManager;
        this.activity = appCompatActivity;
        this.next = nextCallback;
    }

    @Override
    public final void onFailure() {
        AppLovinAdHolder appLovinHolder = this.manager.appLovinHolder;
        AdManager adManager = this.manager;
        LoadCallback loadCallback = this.next;
        // With no AppLovin holder, the manager is told the provider is unavailable and its
        // rewarded fallback is loaded with the same next callback.
        if (appLovinHolder == null) {
            adManager.onProviderUnavailable();
            adManager.loadRewardedFallback(loadCallback);
            return;
        }
        // Otherwise AppLovin loads the ad, and FallbackCallback sends a further failure on to
        // loadRewardedFallback.
        appLovinHolder.loadRewardedAd(this.activity, new FallbackCallback(loadCallback, adManager));
    }

    @Override
    public final void onSuccess() {
        LoadCallback loadCallback = this.next;
        if (loadCallback != null) {
            loadCallback.onSuccess();
        }
    }
}
