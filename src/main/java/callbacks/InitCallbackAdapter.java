package callbacks;

import ads.VoidCallback;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Hands the end of an SDK initialisation on to a VoidCallback. Kind 11: Audience Network
 * initialisation, success or not, continues the chain.
 */
public final class InitCallbackAdapter implements AudienceNetworkAds.InitListener {
    public final VoidCallback callback;
    public final int kind;

    public InitCallbackAdapter(VoidCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {
        if (this.callback != null) {
            this.callback.onFinished();
        }
    }
}
