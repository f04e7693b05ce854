// Stand-in for the Unity Ads SDK's bidding manager: the two signal callbacks its runnables call (no bidding here).
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    /** Signals could not be collected. */
    public static void b(BiddingBaseManager manager, String reason) {
    }

    /** Signals were collected. */
    public static void c(BiddingBaseManager manager, BiddingSignals signals) {
    }
}
