package app.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.flutter.app.FlutterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs once remote config has been fetched. Kind 1 (video list): the privacy policy link that
 * the permission dialog's Privacy button opens is read from the "privacy_url" value.
 */
public final class ConfigLoadedCallback implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;
    public final FirebaseRemoteConfig config;

    public ConfigLoadedCallback(Object target, int kind, FirebaseRemoteConfig config) {
        this.target = target;
        this.kind = kind;
        this.config = config;
    }

    @Override
    public Unit invoke(Object activated) {
        FlutterActivity activity = (FlutterActivity) target;
        activity.setLastQuery(config.getString("privacy_url"));
        return Unit.INSTANCE;
    }
}
