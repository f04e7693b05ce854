package netutils;

import android.content.Context;

import androidx.media3.common.util.Util;

import java.util.concurrent.TimeUnit;

import http.ClientConfig;
import okhttp3.OkHttpClient;

/** The app's shared HTTP client settings and default user agent for streamed media. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static ClientConfig getExoPlayerHttpClient() {
        return new ClientConfig(new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true));
    }

    /** The player's user agent: "<app name>/<version> (Linux;Android <release>) AndroidXMedia3/…". */
    public static String getUserAgent(Context context) {
        return Util.getUserAgent(context, String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
    }
}
