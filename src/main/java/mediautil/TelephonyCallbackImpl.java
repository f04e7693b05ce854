package mediautil;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import com.google.android.gms.internal.ads.fo0;

/**
 * API 31+: tells a 4G connection from 5G NSA through the display info, then reports the type to
 * the ConnectivityReporter (kind 0) or to the ads copy fo0 (kind 1).
 */
public final class TelephonyCallbackImpl extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final Object reporter;
    private final int kind;

    public TelephonyCallbackImpl(Object reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        boolean nsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        int type = nsa ? 10 : 5;
        if (kind == 0) ConnectivityReporter.report(type, (ConnectivityReporter) reporter);
        else fo0.g(type, (fo0) reporter);
    }
}
