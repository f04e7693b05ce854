// Stand-in for the Unity Ads SDK's bidding signals model; only its type is used.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
