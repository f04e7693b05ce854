/*
 * When the Google Mobile Ads initialization listener fires, initializes Audience Network with the
 * holder's context and passes the given callback on to it, wrapped in an InitCallbackAdapter.
 */
package ads;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import callbacks.InitCallbackAdapter;
import checks.Checks;

public final class AudienceNetworkInitListener implements OnInitializationCompleteListener {

    public final VoidCallback callback;
    public final AdMobAdHolder holder;

    public AudienceNetworkInitListener(AdMobAdHolder adMobAdHolder, ConditionalCallback conditionalCallback) {
        this.holder = adMobAdHolder;
        this.callback = conditionalCallback;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        VoidCallback voidCallback = this.callback;
        AdMobAdHolder adMobAdHolder = this.holder;
        Checks.checkNotNullParameter(adMobAdHolder, "this$0");
        Checks.checkNotNullParameter(initializationStatus, "it");
        try {
            // Data processing options are set to an empty array before initialization starts.
            AdSettings.setDataProcessingOptions(new String[0]);
            AudienceNetworkAds.buildInitSettings(adMobAdHolder.context).withInitListener(new InitCallbackAdapter(voidCallback, 11)).initialize();
        } catch (Exception unused) {
            if (voidCallback != null) {
                voidCallback.onFinished();
            }
        }
    }
}
