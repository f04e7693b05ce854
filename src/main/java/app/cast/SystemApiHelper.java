/*
 * Static wrappers over single Android platform calls: battery properties, the dropped-frame count
 * from media metrics, an unthemed drawable lookup, WebView mixed-content modes and network
 * transport checks. Each passes its argument straight to the platform call.
 */
package app.cast;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.PersistableBundle;
import android.webkit.WebSettings;

public abstract class SystemApiHelper {


    public static  int getBatteryStatus(BatteryManager manager) {
        // Returns one of the BatteryManager BATTERY_STATUS constants.
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
    }



    public static int getBatteryCapacity(BatteryManager manager) {
        // Returns the remaining charge as a percentage.
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static int getDroppedFrameCount(PersistableBundle metrics) {

        // A bundle without this key yields 0.
        return metrics.getInt("android.media.mediaplayer.dropped");
    }

    public static Drawable getDrawableCompat(Resources resources, int id) {
        // A null theme resolves the drawable without theme attributes.
        return resources.getDrawable(id, null);
    }

    public static  void blockMixedContent(WebSettings webSettings) {
        // Never lets an HTTPS page load HTTP content.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public static  void useCompatibleMixedContent(WebSettings webSettings) {
        // Lets an HTTPS page load some HTTP content, as the WebView compatibility mode decides.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }


    public static boolean hasCellularTransport(NetworkCapabilities networkCapabilities) {
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public static boolean hasVpnTransport(NetworkCapabilities networkCapabilities) {
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean hasWifiTransport(NetworkCapabilities networkCapabilities) {
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
