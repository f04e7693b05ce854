/*
 * Foreground service that owns at most one HttpServerHost. Each START_SERVER command either reuses
 * a running host and announces its address again, or builds and starts a new host. A start failure
 * stops and drops the host and broadcasts SERVER_FAILED. Every broadcast is limited to this app's
 * package, and onDestroy stops whatever host remains.
 */
package io.flutter.embedding.engine.plugins.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import java.io.IOException;

import app.server.HttpServerHost;
import io.flutter.app.FlutterApplication;

/**
 * Runs the local stream server for the cast screen. START_SERVER starts it (once), stores its base
 * URL in FlutterApplication.serverUrl and broadcasts SERVER_STARTED (extra "localhost") or
 * SERVER_FAILED.
 */
public final class ServiceAware extends Service {
    private static final String CHANNEL = "stream_server";
    private HttpServerHost host;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android 8 a started service must call startForeground promptly, so the channel and
        // notification are set up on every command, before anything else.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_LOW));
            startForeground(1, new Notification.Builder(this, CHANNEL)
                    .setSmallIcon(android.R.drawable.stat_sys_upload)
                    .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                    .build());
        }
        if (intent != null && "START_SERVER".equals(intent.getAction())) {
            // A repeated START_SERVER while the host runs does not start a second server; it only
            // repeats the success broadcast with the current address.
            if (host != null && host.isRunning()) {
                onStarted("http://" + host.host + ":" + host.port);
            } else {
                host = new HttpServerHost(getApplicationContext());
                try {
                    host.start(this::onStarted);
                } catch (IOException | RuntimeException e) {
                    // The failed host is stopped and cleared, so the next command builds a fresh
                    // one instead of reusing it.
                    host.stop();
                    host = null;
                    sendBroadcast(new Intent("SERVER_FAILED").setPackage(getPackageName()));
                }
            }
        }
        // If the system kills the service, it is not recreated until another start command
        // arrives.
        return START_NOT_STICKY;
    }

    /**
     * Used as the start callback and on reuse. The URL is stored before the broadcast, so a
     * receiver can read FlutterApplication.serverUrl as soon as SERVER_STARTED arrives.
     */
    private void onStarted(String baseUrl) {
        ((FlutterApplication) getApplication()).serverUrl = baseUrl;
        sendBroadcast(new Intent("SERVER_STARTED").putExtra("localhost", baseUrl).setPackage(getPackageName()));
    }

    @Override
    public void onDestroy() {
        if (host != null) {
            host.stop();
            host = null;
        }
        super.onDestroy();
    }
}
