/*
 * Sits between an ad's show listener and the caller's ShowCallback. A dismissal without a reward
 * makes the manager try another rewarded source with the same next callback, while an earned
 * reward goes straight to next.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;

// On dismissal, mode 0 and other modes hand over to different fallback show paths of the manager.
public final class ShowCallbackWrapper implements ShowCallback {
    public final AdManager manager;

    public final AppCompatActivity activity;

    /**
     * Must not be null when a reward is earned, because onRewardEarned calls it without a check.
     */
    public final ShowCallback next;

    public final int mode;

    public ShowCallbackWrapper(AdManager adManager, AppCompatActivity appCompatActivity, ShowCallback showCallback, int mode) {
        this.mode = mode;
        this.manager = adManager;
        this.activity = appCompatActivity;
        this.next = showCallback;
    }

    @Override
    public final void onDismissed() {
        int currentMode = this.mode;
        ShowCallback showCallback = this.next;
        AppCompatActivity appCompatActivity = this.activity;
        AdManager adManager = this.manager;
        switch (currentMode) {
            case 0:
                // next is passed along unchanged, so the fallback path receives the caller's
                // callback.
                adManager.showSecondaryRewarded(appCompatActivity, showCallback);
                return;
            default:
                adManager.showTertiaryRewarded(appCompatActivity, showCallback);
                return;
        }
    }

    @Override
    public final void onRewardEarned() {
        int currentMode = this.mode;
        ShowCallback showCallback = this.next;
        // Both modes do the same thing on a reward.
        switch (currentMode) {
            case 0:
                showCallback.onRewardEarned();
                return;
            default:
                showCallback.onRewardEarned();
                return;
        }
    }
}
