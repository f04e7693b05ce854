// Stand-in for the Google Cast SDK's CastContext: reads the app's OptionsProvider from the manifest, reports the cast
// state and holds the session manager. There is no cast device by default (NO_DEVICES_AVAILABLE); only a test's own
// call to connectStandInDevice connects one, published to androidx MediaRouter as a remote route with volume.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";
    static final int VOLUME_MAX = 20;

    private static CastContext instance;

    private final Context context;
    private final CastOptions options;
    private final SessionManager sessionManager = new SessionManager(this);
    private final List<CastStateListener> stateListeners = new ArrayList<>();
    private int castState = CastState.NO_DEVICES_AVAILABLE;
    private DeviceRouteProvider routeProvider;
    private int sessionCount;

    private CastContext(Context context, CastOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * A different application context here builds a fresh instance and drops the old listeners and
     * session, whereas the Cast SDK keeps one instance for the process.
     */
    public static CastContext getSharedInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new CastContext(app, loadOptions(app));
        }
        return instance;
    }

    private static CastOptions loadOptions(Context app) {
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String name = meta == null ? null : meta.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
            if (name == null) {
                throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be provided as a metadata in the AndroidManifest.xml with key " + OPTIONS_PROVIDER_CLASS_NAME_KEY + ".");
            }
            OptionsProvider provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
            return provider.getCastOptions(app);
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }

    public SessionManager getSessionManager() { return sessionManager; }
    public int getCastState() { return castState; }

    public void setReceiverApplicationId(String applicationId) { options.setReceiverApplicationId(applicationId); }

    public void addCastStateListener(CastStateListener listener) {
        if (!stateListeners.contains(listener)) stateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) { stateListeners.remove(listener); }

    /** Stand-in only (tests): a device appears and a session with it starts, as if the user picked it. */
    public CastSession connectStandInDevice(CastDevice device) {
        setCastState(CastState.CONNECTING);
        CastSession session = new CastSession("session-" + (++sessionCount), device);
        publishRoute(session);
        sessionManager.start(session);
        return session;
    }

    void sessionChanged() {
        setCastState(sessionManager.getCurrentCastSession() != null ? CastState.CONNECTED : CastState.NOT_CONNECTED);
    }

    private void setCastState(int state) {
        if (state == castState) return;
        castState = state;
        for (CastStateListener l : new ArrayList<>(stateListeners)) l.onCastStateChanged(state);
    }

    private void publishRoute(CastSession session) {
        MediaRouter router = MediaRouter.getInstance(context);
        if (routeProvider == null) {
            routeProvider = new DeviceRouteProvider(context);
            router.addProvider(routeProvider);
        }
        routeProvider.session = session;
        routeProvider.publish();
        // The Cast SDK leaves the choice of route to the user; here the device's route is selected
        // at once, by the loop below if the router already lists it, or by this callback when the
        // router reports it, which then removes itself.
        router.addCallback(new androidx.mediarouter.media.MediaRouteSelector.Builder().addControlCategory(CATEGORY_CAST).build(),
                new MediaRouter.Callback() {
                    @Override
                    public void onRouteAdded(MediaRouter r, MediaRouter.RouteInfo route) { selectIfOurs(r, route, this); }

                    @Override
                    public void onRouteChanged(MediaRouter r, MediaRouter.RouteInfo route) { selectIfOurs(r, route, this); }
                });
        for (MediaRouter.RouteInfo route : router.getRoutes()) {
            if (route.getProviderInstance() == routeProvider && !route.isSelected()) route.select();
        }
    }

    private void selectIfOurs(MediaRouter router, MediaRouter.RouteInfo route, MediaRouter.Callback callback) {
        if (route.getProviderInstance() == routeProvider) {
            router.removeCallback(callback);
            if (!route.isSelected()) route.select();
        }
    }

    /** The cast device as a remote MediaRouter route: its volume (0..20) is the session's volume. */
    static final class DeviceRouteProvider extends MediaRouteProvider {
        CastSession session;

        DeviceRouteProvider(Context context) { super(context); }

        void publish() {
            CastDevice device = session.getCastDevice();
            IntentFilter filter = new IntentFilter();
            filter.addCategory(CATEGORY_CAST);
            filter.addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK);
            MediaRouteDescriptor route = new MediaRouteDescriptor.Builder(device.getDeviceId(), device.getFriendlyName())
                    .setDescription(device.getModelName())
                    .addControlFilter(filter)
                    .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                    .setVolumeHandling(MediaRouter.RouteInfo.PLAYBACK_VOLUME_VARIABLE)
                    .setVolumeMax(VOLUME_MAX)
                    .setVolume((int) Math.round(session.getVolume() * VOLUME_MAX))
                    .setEnabled(true)
                    .build();
            setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(route).build());
        }

        @Override
        public RouteController onCreateRouteController(String routeId) {
            return new RouteController() {
                @Override
                public void onSetVolume(int volume) {
                    session.setVolume(Math.max(0, Math.min(VOLUME_MAX, volume)) / (double) VOLUME_MAX);
                    publish();
                }

                @Override
                public void onUpdateVolume(int delta) {
                    // With session volume 0.5 and delta 3, route volume 10 becomes 13, which
                    // onSetVolume stores as 0.65 and republishes; sums outside 0..20 are clamped
                    // first.
                    onSetVolume((int) Math.round(session.getVolume() * VOLUME_MAX) + delta);
                }
            };
        }
    }
}
