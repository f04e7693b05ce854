package work;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

/**
 * Remote-config work run on its executor once the start-up check has read its values. Kind 1
 * activates the fetched values for the next start.
 */
public final class SettingsCallable implements Callable<Object> {
    public final FirebaseRemoteConfig config;
    public final int kind;

    public SettingsCallable(FirebaseRemoteConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return config.activate();
    }
}
