package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Cast application analytics: h the current cast session, g the analytics session, b the event
 * factory, a where events go (f(event, type)), f the preferences the session is kept in,
 * e/d the handler and the pending persist task, i whether the app is in the background.
 */
public final class d1_2 {
    /** Where analytics events are sent, with their event type. */
    public static final class Sink {
        public final List<w1_2> events = new ArrayList<>();
        public final List<Integer> types = new ArrayList<>();

        public void f(w1_2 event, int type) {
            events.add(event);
            types.add(type);
        }
    }

    public static final v7.b_2 k = new v7.b_2("ApplicationAnalytics");

    public final Sink a = new Sink();
    public final k1_2 b = new k1_2();
    public final Handler e = new Handler(Looper.getMainLooper());
    public final Runnable d = () -> b(this);
    public final SharedPreferences f;
    public q7.d_2 h;
    public e1_2 g;
    public boolean i;

    public d1_2(SharedPreferences preferences) {
        this.f = preferences;
    }

    /** The session ended or failed: an end event, and the analytics session is dropped. */
    public static void a(d1_2 analytics, int reason) {
        analytics.d();
        analytics.a.f(analytics.b.a(analytics.g, reason), 228);
        b(analytics);
        analytics.e.removeCallbacks(analytics.d);
        analytics.g = null;
    }

    /** Keeps the analytics session in the preferences. */
    public static void b(d1_2 analytics) {
        e1_2 s = analytics.g;
        if (s == null || analytics.f == null) return;
        analytics.f.edit()
                .putBoolean("is_app_backgrounded", s.backgrounded)
                .putBoolean("is_output_switcher_enabled", s.i)
                .putString("application_id", s.a)
                .putString("receiver_metrics_id", s.b)
                .putLong("analytics_session_id", s.c)
                .putInt("event_sequence_number", s.d)
                .putString("receiver_session_id", s.e)
                .putInt("device_capabilities", s.f)
                .putString("device_model_name", s.g)
                .putInt("analytics_session_start_type", s.j)
                .apply();
    }

    /** Makes sure there is an analytics session. */
    public void d() {
        if (g == null) e();
    }

    /** Starts a new analytics session. */
    public void e() {
        g = new e1_2(i);
        e1_2.l++;
    }

    /** Persists the session again in 300 s. */
    public void f() {
        e.removeCallbacks(d);
        e.postDelayed(d, 300_000L);
    }

    /** Whether the analytics session belongs to the receiver session id. */
    public boolean h(String sessionId) {
        return g != null && sessionId != null && sessionId.equals(g.e);
    }
}
