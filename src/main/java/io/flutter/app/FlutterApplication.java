/*
 * Application class that installs MultiDex when the VM lacks built-in support, starts Firebase and
 * a plugin registry on creation, and uses activity lifecycle callbacks to keep currentActivity and
 * visibleActivity current. Starting a non-excluded activity attaches it to the AdManager, which is
 * built on first use from the FlutterJNI ads channel, and a process-wide ON_START passes the
 * visible activity to that manager. When no ads channel exists and an activity is current,
 * getAdManager finishes it and ends the process.
 */
package io.flutter.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdManager;

import kotlinx.coroutines.Dispatchers;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import app.receiver.ContinuationHelper;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.common.BasicMessageChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import support.Checks;
import support.MultiDexInstaller;

import app.listeners.RelaxStrictModeCoroutine;

import plugins.ToggleCheckedListener;

/**
 * Application that tracks the current and visible activity through lifecycle callbacks. It owns a
 * lazily created AdManager and a plugin registry.
 */
public final class FlutterApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Built lazily by getAdManager; stays null until the FlutterJNI ads channel is available.
     */
    public AdManager adManager;
    /**
     * Last activity started or resumed, excluded or not; cleared only when that same activity is
     * destroyed.
     */
    public Activity currentActivity;
    /**
     * Set when the splash screen activity starts; nothing in this class resets it.
     */
    public boolean splashScreenStarted;
    /**
     * Replaced by a fresh, started registry in onCreate; getPluginRegistry builds one without
     * starting it if the field is still null.
     */
    public ToggleCheckedListener pluginRegistry;
    /**
     * Last started or resumed activity not in excludedActivityNames; read on the process ON_START
     * to notify the AdManager.
     */
    public Activity visibleActivity;

    static {
        // Static setup runs at class initialization, before the constructor: AppCompat vector
        // resources are enabled and the flutter native library is loaded, which throws
        // UnsatisfiedLinkError if the library is absent.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        System.loadLibrary("flutter");
    }

    /**
     * Compared against activity.getClass().getName(). These activities never become
     * visibleActivity and are never attached to the AdManager.
     */
    public final ArrayList<String> excludedActivityNames = Checks.arrayListOf(new String[]{"io.flutter.embedding.android.SplashScreen", "io.flutter.embedding.android.FlutterSurfaceView"});
    public String serverUrl = "";

    public FlutterApplication() {
        // Registering in the constructor means this instance receives activity callbacks and
        // process lifecycle events from the start; the process observer is what drives onStart.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(FlutterApplication.this);
    }

    @Override
    public final void attachBaseContext(Context context) {
        Checks.checkParameter(context, "base");
        super.attachBaseContext(context);
        Log.i("MultiDex", "Installing application");
        // With built-in VM support nothing is installed; otherwise MultiDexInstaller.install runs
        // with the APK source and data directories from ApplicationInfo.
        if (MultiDexInstaller.vmSupportsMultiDex) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = context.getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                // A null ApplicationInfo, including one set after a RuntimeException, skips
                // installation, and the return leaves before the install-done log.
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                MultiDexInstaller.install(context, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any failure during installation is logged and rethrown unchecked with only its
                // message, so attachBaseContext fails and startup stops.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    public final AdManager getAdManager() {
        // A cached manager is returned at once, so the channel lookup below only repeats until a
        // manager exists.
        AdManager handler = this.adManager;
        if (handler != null) {
            return handler;
        }
        FlutterJNI flutterJNI = FlutterJNI.a;
        // With a channel, the manager is stored in adManager before init is called on it.
        if (flutterJNI.ads() != null) {
            BasicMessageChannel channel = flutterJNI.ads();
            Checks.checkNotNull(channel);
            AdManager created = new AdManager(FlutterApplication.this, channel);
            this.adManager = created;
            created.init();
        } else {
            // Without a channel but with a current activity, that activity and its affinity are
            // finished and the process is killed and exited; the empty catch swallows any
            // exception from these calls, including the one thrown if System.exit returns.
            Activity activity = this.currentActivity;
            if (activity != null) {
                try {
                    activity.finish();
                    activity.finishAffinity();
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                } catch (Exception e) {
                }
            }
        }
        AdManager result = this.adManager;
        Checks.checkNotNull(result);
        return result;
    }

    /**
     * Builds a registry on first call if onCreate has not already set one; unlike onCreate it does
     * not call start.
     */
    public final ToggleCheckedListener getPluginRegistry() {
        if (this.pluginRegistry == null) {
            this.pluginRegistry = new ToggleCheckedListener(FlutterApplication.this);
        }
        return this.pluginRegistry;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Checks.checkParameter(activity, "p0");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Checks.checkParameter(activity, "p0");
        // Only the destroyed activity's own references are cleared.
        if (this.visibleActivity == activity) this.visibleActivity = null;
        if (this.currentActivity == activity) this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Checks.checkParameter(activity, "p0");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Checks.checkParameter(activity, "activity");
        // Every resumed activity becomes currentActivity, whether or not it is excluded.
        this.currentActivity = activity;
        // activities listed in excludedActivityNames never become the visible activity
        ArrayList<String> arrayList = this.excludedActivityNames;
        boolean excluded = false;
        // An ArrayList is always a Collection, so the loop runs whenever the list is non-empty;
        // with the two default names, a resumed SplashScreen matches the first entry and leaves
        // visibleActivity unchanged.
        if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
            Iterator<String> it = arrayList.iterator();
            while (it.hasNext()) {
                if (activity.getClass().getName().equals(it.next())) {
                    excluded = true;
                    break;
                }
            }
        }
        if (!excluded) {
            this.visibleActivity = activity;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Checks.checkParameter(activity, "p0");
        Checks.checkParameter(bundle, "p1");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Checks.checkParameter(activity, "activity");
        this.currentActivity = activity;
        // Exact class-name match; the flag is set here and never cleared.
        if (activity.getClass().getName().equals("io.flutter.embedding.android.SplashScreen")) {
            this.splashScreenStarted = true;
        }
        ArrayList<String> arrayList = this.excludedActivityNames;
        boolean excluded = false;
        if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
            Iterator<String> it = arrayList.iterator();
            while (it.hasNext()) {
                if (activity.getClass().getName().equals(it.next())) {
                    excluded = true;
                    break;
                }
            }
        }
        // Unlike onActivityResumed, a started non-excluded activity is also attached to the
        // AdManager, which may first build the manager or end the process as getAdManager does.
        if (!excluded) {
            this.visibleActivity = activity;
            getAdManager().attach(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Checks.checkParameter(activity, "p0");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The coroutine is launched on a scope over Dispatchers.getMain() before Firebase is
        // initialized.
        ContinuationHelper.launch(ContinuationHelper.scopeOf(Dispatchers.getMain()), null, new RelaxStrictModeCoroutine(null), 3);
        // FirebaseApp is initialized first because FirebaseMessaging.getInstance relies on the
        // default Firebase app.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().getToken();
        FirebaseMessaging.getInstance().isAutoInitEnabled();
        // Any registry that getPluginRegistry created earlier is replaced here by a new one, which
        // is then started.
        this.pluginRegistry = new ToggleCheckedListener(FlutterApplication.this);
        this.pluginRegistry.start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Runs on the process-wide ON_START, when the app comes to the foreground; nothing happens
        // until an eligible activity has been started or resumed.
        Activity activity = this.visibleActivity;
        if (activity != null) {
            getAdManager().onForeground(activity);
        }
    }
}
