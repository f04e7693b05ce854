package app.callbacks

import app.listeners.delayedMenuRefresh
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import io.flutter.app.FlutterActivity
import io.flutter.app.FlutterActivityEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Cast state listener of the video list (kind 7; kind 8 closes the cast screen): a second after each cast state change the
 * list screen registers its listener again if needed and rebuilds its menu, so the cast button
 * and the resume-cast item follow the device.
 */
class CastStateCallback(val target: Any, val kind: Int) : CastStateListener {
    override fun onCastStateChanged(state: Int) {
        // Kind 8, the cast screen: it has nothing to control once the device is no longer connected.
        if (kind == 8) {
            if (state != CastState.CONNECTED) (target as FlutterActivityEvents).releaseAndFinish()
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            delayedMenuRefresh(target as FlutterActivity)
        }
    }
}
