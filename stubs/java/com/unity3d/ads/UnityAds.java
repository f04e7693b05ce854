// Stand-in for Unity Ads (ad service not rebuilt): initialisation completes, a load reports no fill unless
// a test sets testFill, and a shown ad stays on screen until a test calls testEnd.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    /** Set only by tests: the next loads succeed. */
    public static boolean testFill;

    private static boolean initialized;
    private static final Set<String> loaded = new HashSet<>();
    private static String showingPlacement;
    private static IUnityAdsShowListener showListener;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (gameId == null || gameId.isEmpty()) {
            if (listener != null) {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Unity Ads SDK failed to initialize due to empty game ID");
            }
            return;
        }
        initialized = true;
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (!initialized) {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized");
        } else if (testFill) {
            loaded.add(placementId);
            listener.onUnityAdsAdLoaded(placementId);
        } else {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
        }
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!loaded.remove(placementId)) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement is not ready");
            return;
        }
        showingPlacement = placementId;
        showListener = listener;
        listener.onUnityAdsShowStart(placementId);
    }

    /** The placement on screen, if any (for tests). */
    public static String testShowing() {
        return showingPlacement;
    }

    /** Called only by tests: the shown ad ends, watched to the end or skipped. */
    public static void testEnd(boolean completed) {
        String placementId = showingPlacement;
        IUnityAdsShowListener listener = showListener;
        showingPlacement = null;
        showListener = null;
        if (listener != null) {
            listener.onUnityAdsShowComplete(placementId, completed ? UnityAdsShowCompletionState.COMPLETED : UnityAdsShowCompletionState.SKIPPED);
        }
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED
    }

    public enum UnityAdsLoadError {
        INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT
    }

    public enum UnityAdsShowError {
        NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR, TIMEOUT
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED, COMPLETED
    }
}
