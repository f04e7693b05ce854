// Stand-in for the Google Cast SDK's CastStateListener: told when CastContext's cast state changes.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
