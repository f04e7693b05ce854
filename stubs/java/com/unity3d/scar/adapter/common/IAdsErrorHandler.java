// Stand-in for the Unity Ads SCAR adapter's error handler interface; only its type is used.
package com.unity3d.scar.adapter.common;

public interface IAdsErrorHandler {
}
