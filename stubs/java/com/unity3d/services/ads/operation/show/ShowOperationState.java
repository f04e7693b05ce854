// Stand-in for the Unity Ads SDK's show-operation state: the completion and failure callbacks its runnables call.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    /** The show completed with the given state. */
    public static void a(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completion) {
    }

    /** The show failed with the given message. */
    public static void b(ShowOperationState state, String message) {
    }
}
