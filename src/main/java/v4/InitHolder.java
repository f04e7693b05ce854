package v4;

import android.app.Activity;
import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import io.flutter.embedding.android.SplashScreen;

import splash.startup.SplashInitAction;

/**
 * What each screen keeps at hand: its activity, the application and one Gson (read as json or
 * gson). For the splash screen it also runs the start-up check once remote config has answered.
 */
public final class InitHolder {
    /** The start-up error code shown when remote config names no server. */
    public static final int NO_SERVER = 302;

    public final Activity activity;
    public final Application application;
    public final Gson gson = new Gson();
    public final Gson json = gson;

    public InitHolder(Activity activity, Application application) {
        this.activity = activity;
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Reads the server and info URLs from remote config and sends the signed start-up request
     * (SplashInitAction kind 1); with no URLs the splash shows the numbered error with Try again.
     */
    public void checkStartResponse(FirebaseRemoteConfig config, Boolean updated) {
        SplashScreen screen = (SplashScreen) activity;
        String message = String.format(screen.getDecodedText(), NO_SERVER);
        new SplashInitAction(screen, config, message, 1).invoke(updated);
    }
}
