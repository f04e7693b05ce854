/*
 * Click handler on the delegate screen. Kinds 0 and 1 record action 1 or 3 and start the launch
 * check, unless busy is set. Any other kind reloads the poster without looking at busy.
 * DelegateAction kind 1 later reads the action value, where 3 leads to offerDownloadAfterAd.
 */
package app.listeners;

import android.view.View;

import checks.Checks;

import io.flutter.app.FlutterActivityDelegate;

public final class RetryClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        FlutterActivityDelegate delegate = this.delegate;
        switch (kind) {
            case 0: {
                Checks.checkParam(delegate, "this$0");
                // While busy is set, clicks are ignored, so action keeps its current value.
                if (!delegate.busy) {
                    delegate.action = 1;
                    delegate.runLaunchCheck();
                }
                return;
            }
            case 1: {
                Checks.checkParam(delegate, "this$0");
                if (!delegate.busy) {
                    delegate.action = 3;
                    delegate.runLaunchCheck();
                }
                return;
            }
            default: {
                Checks.checkParam(delegate, "this$0");
                // There is no busy check here, so the poster reload runs on every click.
                delegate.loadPoster();
                return;
            }
        }
    }

    public RetryClickListener(FlutterActivityDelegate delegate, int i) {
        this.kind = i;
        this.delegate = delegate;
    }

    public final FlutterActivityDelegate delegate;
    public final int kind;
}
