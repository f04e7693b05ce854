package com.google.android.gms.internal.measurement;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.launch.LaunchRouter;
import app.listeners.DispatchingCallback;

import helper.DelayHelper;

import http.CachePolicy;
import http.CachePolicyBuilder;
import http.ConfiguredClient;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.VsyncWaiter;

import network.NetworkRequest;
import network.PostRequestBuilder;

import requestqueue.RequestQueue;

import util.Helpers;

/**
 * The launch check, asked before a screen goes on (after start-up, before playing or downloading):
 * a signed request like the start-up one, to the server remote config names. LaunchRouter handles
 * the answer for the screen the callback belongs to; with no server named it fails at once.
 */
public final class n4_2 {
    /** The request's action (the start-up request is action 1). */
    public static final int ACTION_LAUNCH = 2;

    private n4_2() {
    }

    public static void a(AppCompatActivity activity, DispatchingCallback callback) {
        LaunchRouter router = new LaunchRouter(callback);
        String url = FirebaseRemoteConfig.getInstance().getString(DelayHelper.resolve(""));
        if (url.isEmpty()) {
            router.onError();
            return;
        }
        VsyncWaiter waiter = new VsyncWaiter();
        waiter.setAction(ACTION_LAUNCH);
        waiter.setUid(new FlutterEngine(activity).deviceID());
        Gson gson = new Gson();
        waiter.setSignature(FlutterJNI.a.signature(gson.toJson(waiter)));
        PostRequestBuilder builder = new PostRequestBuilder(url);
        builder.httpClient = new ConfiguredClient(Helpers.defaultClientBuilder());
        builder.tag = Helpers.requestTag(activity);
        List<String> packageHeader = new ArrayList<>();
        packageHeader.add(activity.getPackageName());
        builder.headers.put(DelayHelper.resolve(""), packageHeader);
        builder.contentType = "application/json";
        builder.body = gson.toJson(waiter);
        CachePolicyBuilder cache = new CachePolicyBuilder();
        cache.noCache = true;
        builder.cacheControl = new CachePolicy(cache);
        NetworkRequest request = new NetworkRequest(builder);
        request.requestType = 4;
        request.listener = router;
        RequestQueue.getInstance().add(request);
    }
}
