/*
 * Routes many unrelated callback roles through one object that holds a role number and a single
 * target, with each method casting the target to the type it needs. The write methods send
 * protocol-buffer fields to a t6_2 output, and the t6_2 constructor points that output's w field
 * back at this adapter so nested messages come back through the same methods. The q7.j_2 methods
 * record session transitions on a d1_2 analytics target. The other methods cover a Gson object
 * constructor, window-inset padding, a navigation menu, a file channel, shared-preference upkeep,
 * ad and crash callbacks, and an app set ID continuation.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.media.view.DisplaySettingsFragment;

import com.chd.videoplayer.R;
import com.google.android.gms.internal.ads.i9_2;
import com.google.android.gms.internal.cast.d1_2;
import com.google.android.gms.internal.cast.d5_2;
import com.google.android.gms.internal.cast.e1_2;
import com.google.android.gms.internal.cast.k1_2;
import com.google.android.gms.internal.cast.r1_2;
import com.google.android.gms.internal.cast.v1_2;
import com.google.android.gms.internal.cast.w1_2;
import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.l6_2;
import com.google.android.gms.internal.measurement.p8_2;
import com.google.android.gms.internal.measurement.r6_2;
import com.google.android.gms.internal.measurement.t6_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;

import io.flutter.embedding.android.FlutterSurfaceView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.EnumSet;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import k0.g1_2;
import k0.t2_2;

import v8.d3_2;
import v8.f5_2;
import v8.j2_2;
import v8.s3_2;
import v8.u2_2;

import x6.AdRequest$Builder;

/**
 * Shared implementation of several callback roles; {@code kind} selects the behaviour
 * of the methods that serve more than one role.
 */
public final class MultiTypeAdapter implements com.google.android.gms.common.api.internal.m_2, b8.b_2, Continuation, q7.j_2, s9.o_2,
        h.m_2, com.google.gson.internal.ObjectConstructor, kc.b_2, org.chromium.net.c_2 {

    /**
     * Fixed by each dedicated constructor (4, 5, 14 or 10) or supplied to the two-argument
     * constructor. Only logEvent (value 6) and construct (value 15) branch on it; every other
     * method ignores it and relies on the target's type.
     */
    public final int kind;

    /**
     * Each method casts this to its own expected type, so calling a method meant for another role
     * fails with ClassCastException. The SwipeDismissBehavior constructor leaves it null.
     */
    public Object target;

    /**
     * Used for roles that have no dedicated constructor, including the 6 and 15 branches. The
     * caller must pass a target of the type that the intended methods cast to.
     */
    public MultiTypeAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Brackets the message between the wire types 3 and 4 (start and end group) under the same
     * field number i, with no length prefix. The schema writes the body in between.
     */
    public final void writeGroupField(int i, p8_2 schema, Object obj) {
        t6_2 output = (t6_2) this.target;
        e8_2 message = (e8_2) obj;
        output.V(i, 3);
        // output.w is this adapter when the t6_2 constructor was used, so the schema's nested
        // fields are written by these same methods.
        schema.e(message, output.w);
        output.V(i, 4);
    }

    /**
     * Writes wire type 0 followed by a single byte, 1 for true and 0 for false.
     */
    public final void writeBool(int i, boolean z) {
        t6_2 output = (t6_2) this.target;
        output.V(i, 0);
        output.w(z ? (byte) 1 : (byte) 0);
    }

    /**
     * Kind 6 treats the target as an s3_2; every other kind treats it as an f5_2.
     */
    public final void logEvent(String str, String str2, Bundle bundle) {
        switch (this.kind) {
            case 6:
                if (!TextUtils.isEmpty(str)) {
                    ((d3_2) ((s3_2) this.target).c).r();
                    throw null;
                }
                // Reached under kind 6 only when the first argument is null or empty. The call
                // passes "auto", the second argument, the bundle, two true flags and the
                // wall-clock time read just before it.
                s3_2 measurementService = (s3_2) this.target;
                ((f8.b_2) measurementService.a()).getClass();
                measurementService.H("auto", str2, bundle, true, true, System.currentTimeMillis());
                break;
            default:
                // An empty first argument only produces a warning through the j2_2 logger, and
                // nothing at all when n is null. A non-empty one is handed to i0().y as an h.g_2
                // task that carries this adapter, both strings, the bundle and the value 15.
                if (TextUtils.isEmpty(str)) {
                    d3_2 measurement = ((f5_2) this.target).n;
                    if (measurement != null) {
                        j2_2 logger = measurement.k;
                        d3_2.e(logger);
                        logger.h.b(str2, "AppId not known when logging event");
                    }
                } else {
                    ((f5_2) this.target).i0().y(new h.g_2(this, str, str2, bundle, 15));
                }
        }
    }

    /**
     * Opens a group with wire type 3. It must be matched by endGroup with the same i, or the group
     * never closes in the output.
     */
    public final void startGroup(int i) {
        ((t6_2) this.target).V(i, 3);
    }

    /**
     * Wire type 5 marks a 4-byte value. writeSFixed32 produces identical bytes.
     */
    public final void writeFixed32(int i, int i2) {
        t6_2 output = (t6_2) this.target;
        output.V(i, 5);
        output.S(i2);
    }

    /**
     * Wire type 0 with T. writeUnsignedInt64 is byte-for-byte the same, so a negative j is written
     * as its unsigned 64-bit pattern.
     */
    public final void writeInt64(int i, long j) {
        t6_2 output = (t6_2) this.target;
        output.V(i, 0);
        output.T(j);
    }

    /**
     * Length-delimited (wire type 2). The result of the message's a(schema) call is written
     * through W before the schema writes the body through the back-linked writer, so the two steps
     * must stay in this order.
     */
    public final void writeMessage(int i, p8_2 schema, Object obj) {
        t6_2 output = (t6_2) this.target;
        e8_2 message = (e8_2) obj;
        output.V(i, 2);
        output.W(((l6_2) message).a(schema));
        schema.e(message, output.w);
    }

    /**
     * Shares U with writeEnum, while writeInt32 uses W.
     */
    public final void writeUInt32(int i, int i2) {
        t6_2 output = (t6_2) this.target;
        output.V(i, 0);
        output.U(i2);
    }

    /**
     * Forwards the integer unchanged to the e_2 target's I.
     */
    @Override // com.google.android.gms.common.api.internal.m_2
    public final void I(int i) {
        ((com.google.android.gms.common.api.internal.e_2) this.target).I(i);
    }

    /**
     * The connection bundle is dropped; the target's onConnected takes no arguments.
     */
    @Override // com.google.android.gms.common.api.internal.m_2
    public final void J(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.e_2) this.target).onConnected();
    }

    /**
     * Wire type 1 marks an 8-byte value. writeFixed64Field does the same.
     */
    public final void writeFixed64(int i, long j) {
        t6_2 output = (t6_2) this.target;
        output.V(i, 1);
        output.Q(j);
    }

    public final void writeSFixed32(int i, int i2) {
        t6_2 output = (t6_2) this.target;
        output.V(i, 5);
        output.S(i2);
    }

    /**
     * Zigzag-maps the signed value before the varint write. For example, j = -1 gives (-1) ^ (-2)
     * = 1, and j = 1 gives 0 ^ 2 = 2, so values of small magnitude stay small whatever their sign.
     */
    public final void writeSInt64(int i, long j) {
        t6_2 output = (t6_2) this.target;
        output.V(i, 0);
        output.T((j >> 63) ^ (j << 1));
    }

    /**
     * Zigzag mapping for 32 bits. For example, i2 = -3 gives (-1) ^ (-6) = 5, and i2 = 3 gives 0 ^
     * 6 = 6.
     */
    public final void writeSInt32(int i, int i2) {
        t6_2 output = (t6_2) this.target;
        output.V(i, 0);
        output.W((i2 >> 31) ^ (i2 << 1));
    }

    public final void writeUnsignedInt64(int i, long j) {
        t6_2 output = (t6_2) this.target;
        output.V(i, 0);
        output.T(j);
    }

    /**
     * Unlike writeUInt32, this passes the int to W, the same call writeMessage and writeSInt32
     * use.
     */
    public final void writeInt32(int i, int i2) {
        t6_2 output = (t6_2) this.target;
        output.V(i, 0);
        output.W(i2);
    }

    /**
     * Session-started handler. It stores the session, runs d(), then stamps the sessionId into the
     * analytics session g before building the event from g, so the event carries the new id. It
     * sends the event with code 222 and finishes with b and f.
     */
    @Override // q7.j_2
    public final void a(q7.h_2 session, String str) {
        q7.d_2 castSession = (q7.d_2) session;
        v7.b_2 logger = d1_2.k;
        logger.b("onSessionStarted with sessionId = %s", str);
        d1_2 analytics = (d1_2) this.target;
        analytics.h = castSession;
        analytics.d();
        d1_2 analytics2 = (d1_2) this.target;
        analytics2.g.e = str;
        w1_2 event = (w1_2) analytics2.b.c(analytics2.g).a();
        ((d1_2) this.target).a.f(event, 222);
        d1_2.b((d1_2) this.target);
        ((d1_2) this.target).f();
    }

    /**
     * Menu-item handler that looks up the listener g on the l_2 target. If the listener is
     * present, it dispatches on the item id to the FlutterSurfaceView held by that listener; if g
     * is null, nothing happens.
     */
    @Override // h.m_2
    public final boolean b(h.o_2 menu, MenuItem menuItem) {
        t9.l_2 popup = (t9.l_2) this.target;
        int i = t9.l_2.h;
        popup.getClass();
        com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener listener = ((t9.l_2) this.target).g;
        if (listener != null) {
            FlutterSurfaceView flutterSurfaceView = (FlutterSurfaceView) ((r1.u_2) listener).d_4;
            int i2 = FlutterSurfaceView.ZERO;
            r3.a_2.f(flutterSurfaceView, "this$0");
            r3.a_2.f(menuItem, "menuItem");
            int id = menuItem.getItemId();
            if (id == R.id.iconInfo) {
                    flutterSurfaceView.showMenuFragment();
            } else if (id == R.id.iconMode) {
                    // A fresh DisplaySettingsFragment is created on every tap and submitted in a
                    // new transaction against flutter_fragment_frameLayout.
                    DisplaySettingsFragment fragment = new DisplaySettingsFragment();
                    FragmentManager supportFragmentManager = flutterSurfaceView.getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                    transaction.e(R.id.flutter_fragment_frameLayout, fragment, null, 2);
                    transaction.d(true);
            } else if (id == R.id.iconSubEmbed) {
                    // The three track-list items differ only in the integer passed to
                    // showTrackList. Any other id falls through with no action.
                    flutterSurfaceView.showTrackList(1);
            } else if (id == R.id.iconSubLocal) {
                    flutterSurfaceView.showTrackList(2);
            } else if (id == R.id.iconVideoRes) {
                    flutterSurfaceView.showTrackList(3);
            }
        }
        // Returns false for every item, matched or not.
        return false;
    }

    /**
     * Opens a new FileInputStream on the File target for each call; it throws
     * FileNotFoundException if the file cannot be opened. The stream is not closed here.
     */
    @Override // org.chromium.net.c_2
    public final FileChannel c() throws FileNotFoundException {
        return new FileInputStream((File) this.target).getChannel();
    }

    /**
     * Intentionally takes no action for this menu callback.
     */
    @Override // h.m_2
    public final void r(h.o_2 menu) {
    }

    /**
     * d, e and k share one body: they store the session and pass the integer to d1_2.a.
     */
    @Override // q7.j_2
    public final void d(q7.h_2 session, int i) {
        q7.d_2 castSession = (q7.d_2) session;
        d1_2 analytics = (d1_2) this.target;
        analytics.h = castSession;
        d1_2.a(analytics, i);
    }

    @Override // q7.j_2
    public final void e(q7.h_2 session, int i) {
        q7.d_2 castSession = (q7.d_2) session;
        d1_2 analytics = (d1_2) this.target;
        analytics.h = castSession;
        d1_2.a(analytics, i);
    }

    /**
     * Session-resumed handler. It requires an existing analytics session g and records the
     * wasSuspended flag in the event's session details before sending it with code 227. It then
     * runs b and f, as the start handler does.
     */
    @Override // q7.j_2
    public final void f(q7.h_2 session, boolean z) {
        q7.d_2 castSession = (q7.d_2) session;
        d1_2.k.b("onSessionResumed with wasSuspended = %b", Boolean.valueOf(z));
        d1_2 analytics = (d1_2) this.target;
        analytics.h = castSession;
        analytics.d();
        r7.e_2.p(((d1_2) this.target).g);
        d1_2 analytics2 = (d1_2) this.target;
        v1_2 eventBuilder = analytics2.b.c(analytics2.g);
        d5_2 sessionDetails = r1_2.m(eventBuilder.d());
        sessionDetails.c();
        r1_2.q((r1_2) sessionDetails.d, z);
        eventBuilder.c();
        w1_2.q((w1_2) eventBuilder.d, (r1_2) sessionDetails.a());
        w1_2 event = (w1_2) eventBuilder.a();
        ((d1_2) this.target).a.f(event, 227);
        d1_2.b((d1_2) this.target);
        ((d1_2) this.target).f();
    }

    /**
     * Session-suspended handler. It sends an event built from g and the reason with code 225, then
     * runs b.
     */
    @Override // q7.j_2
    public final void l(q7.h_2 session, int i) {
        q7.d_2 castSession = (q7.d_2) session;
        d1_2.k.b("onSessionSuspended with reason = %d", Integer.valueOf(i));
        d1_2 analytics = (d1_2) this.target;
        analytics.h = castSession;
        analytics.d();
        r7.e_2.p(((d1_2) this.target).g);
        d1_2 analytics2 = (d1_2) this.target;
        w1_2 event = analytics2.b.a(analytics2.g, i);
        ((d1_2) this.target).a.f(event, 225);
        d1_2.b((d1_2) this.target);
        d1_2 analytics3 = (d1_2) this.target;
        // Unlike the start and resume handlers, this ends by removing pending posts of the d
        // runnable from e instead of calling f.
        analytics3.e.removeCallbacks(analytics3.d);
    }

    /**
     * Session-starting handler. It stores the session and runs e() on the analytics target, then
     * builds and sends an event with code 221.
     */
    @Override // q7.j_2
    public final void g(q7.h_2 session) {
        q7.d_2 castSession = (q7.d_2) session;
        v7.b_2 logger = d1_2.k;
        logger.b("onSessionStarting", new Object[0]);
        d1_2 analytics = (d1_2) this.target;
        analytics.h = castSession;
        // An existing g only produces a warning here; the start proceeds anyway.
        if (analytics.g != null) {
            logger.f("Start a session while there's already an active session. Create a new one.", new Object[0]);
        }
        ((d1_2) this.target).e();
        d1_2 analytics2 = (d1_2) this.target;
        k1_2 eventFactory = analytics2.b;
        e1_2 analyticsSession = analytics2.g;
        v1_2 eventBuilder = eventFactory.c(analyticsSession);
        // Only sessions whose j is 1 get an extra session detail set to 17 before the event is
        // built.
        if (analyticsSession.j == 1) {
            d5_2 sessionDetails = r1_2.m(eventBuilder.d());
            sessionDetails.c();
            r1_2.s((r1_2) sessionDetails.d, 17);
            eventBuilder.e((r1_2) sessionDetails.a());
        }
        w1_2 event = (w1_2) eventBuilder.a();
        ((d1_2) this.target).a.f(event, 221);
    }

    /**
     * Session-resuming handler. It keeps g if h accepts it for str, otherwise tries a session
     * restored from shared preferences, otherwise creates a new one. In every case it then sends
     * an event with code 226 whose details are set to 10 and true.
     */
    @Override // q7.j_2
    public final void h(q7.h_2 session, String str) {
        q7.d_2 castSession = (q7.d_2) session;
        v7.b_2 logger = d1_2.k;
        logger.b("onSessionResuming with sessionId = %s", str);
        d1_2 analytics = (d1_2) this.target;
        analytics.h = castSession;
        SharedPreferences sharedPreferences = analytics.f;
        if (analytics.h(str)) {
            logger.b("Use the existing ApplicationAnalyticsSession if it is available and valid.", new Object[0]);
            r7.e_2.p(analytics.g);
        } else {
            v7.b_2 sessionLogger = e1_2.k;
            // Rebuild the persisted session; any missing required key discards it.
            e1_2 restored;
            if (sharedPreferences != null) {
                restored = new e1_2(sharedPreferences.getBoolean("is_app_backgrounded", false));
                restored.i = sharedPreferences.getBoolean("is_output_switcher_enabled", false);
                if (sharedPreferences.contains("application_id")) {
                    restored.a = sharedPreferences.getString("application_id", "");
                    if (sharedPreferences.contains("receiver_metrics_id")) {
                        restored.b = sharedPreferences.getString("receiver_metrics_id", "");
                        if (sharedPreferences.contains("analytics_session_id")) {
                            restored.c = sharedPreferences.getLong("analytics_session_id", 0L);
                            if (sharedPreferences.contains("event_sequence_number")) {
                                restored.d = sharedPreferences.getInt("event_sequence_number", 0);
                                if (sharedPreferences.contains("receiver_session_id")) {
                                    restored.e = sharedPreferences.getString("receiver_session_id", "");
                                    // These three keys are read without a contains check, so
                                    // absent values fall back to 0, "" and 0.
                                    restored.f = sharedPreferences.getInt("device_capabilities", 0);
                                    restored.g = sharedPreferences.getString("device_model_name", "");
                                    restored.j = sharedPreferences.getInt("analytics_session_start_type", 0);
                                } else {
                                    restored = null;
                                }
                            } else {
                                restored = null;
                            }
                        } else {
                            restored = null;
                        }
                    } else {
                        restored = null;
                    }
                } else {
                    restored = null;
                }
            } else {
                restored = null;
            }
            analytics.g = restored;
            // The restored session, which may be null, goes through the same h(str) check as the
            // existing one.
            if (analytics.h(str)) {
                logger.b("Use the restored ApplicationAnalyticsSession if it is valid.", new Object[0]);
                r7.e_2.p(analytics.g);
                // Continues the static counter from the restored value. For example, a restored c
                // of 41 sets l to 42.
                e1_2.l = analytics.g.c + 1;
            } else {
                logger.b("The restored ApplicationAnalyticsSession is not valid, create a new one.", new Object[0]);
                boolean z = analytics.i;
                e1_2 newSession = new e1_2(z);
                // A new session increments the shared counter instead of deriving it from stored
                // data.
                e1_2.l++;
                analytics.g = newSession;
                newSession.i = false;
                q7.d_2 currentSession = analytics.h;
                // Output switching is enabled only if a current session exists and its g.h flag is
                // set; otherwise it stays false.
                if (currentSession != null && currentSession.g.h) {
                    newSession.i = true;
                }
                v7.b_2 contextLogger = q7.b_2.m;
                r7.e_2.j("Must be called from the main thread.");
                q7.b_2 castContext = q7.b_2.o;
                r7.e_2.p(castContext);
                r7.e_2.j("Must be called from the main thread.");
                // The application id comes from the shared q7.b_2 instance, which the p check
                // requires to be set.
                newSession.a = castContext.e.c;
                e1_2 currentAnalyticsSession = analytics.g;
                r7.e_2.p(currentAnalyticsSession);
                currentAnalyticsSession.e = str;
            }
        }
        r7.e_2.p(((d1_2) this.target).g);
        d1_2 analytics2 = (d1_2) this.target;
        v1_2 eventBuilder = analytics2.b.c(analytics2.g);
        d5_2 sessionDetails = r1_2.m(eventBuilder.d());
        sessionDetails.c();
        r1_2.s((r1_2) sessionDetails.d, 10);
        eventBuilder.e((r1_2) sessionDetails.a());
        d5_2 sessionDetails2 = r1_2.m(eventBuilder.d());
        sessionDetails2.c();
        r1_2.q((r1_2) sessionDetails2.d, true);
        eventBuilder.c();
        w1_2.q((w1_2) eventBuilder.d, (r1_2) sessionDetails2.a());
        w1_2 event = (w1_2) eventBuilder.a();
        ((d1_2) this.target).a.f(event, 226);
    }

    @Override // q7.j_2
    public final void i(q7.h_2 session) {
        q7.d_2 castSession = (q7.d_2) session;
        ((d1_2) this.target).h = castSession;
    }

    /**
     * Adds the view's insets to the starting padding h1.e_2 and applies the sums to the view. The
     * padding object accumulates, so calling this again with it adds the insets a second time.
     */
    @Override // s9.o_2
    public final t2_2 j(View view, t2_2 insets, h1.e_2 padding) {
        padding.d += insets.b();
        WeakHashMap weakHashMap = g1_2.a;
        boolean z = k0.p0_2.d(view) == 1;
        int c = insets.c();
        int d = insets.d();
        // In right-to-left layouts the start and end insets swap sides.
        padding.a += z ? d : c;
        padding.c += z ? c : d;
        // For example, with c() = 10 and d() = 20 in a right-to-left view, padding.a gains 20 and
        // padding.c gains 10; left-to-right reverses that. padding.b is passed unchanged.
        k0.p0_2.k(view, padding.a, padding.b, padding.c, padding.d);
        return insets;
    }

    /**
     * Same body as d and e.
     */
    @Override // q7.j_2
    public final void k(q7.h_2 session, int i) {
        q7.d_2 castSession = (q7.d_2) session;
        d1_2 analytics = (d1_2) this.target;
        analytics.h = castSession;
        d1_2.a(analytics, i);
    }

    /**
     * Kind 15 builds an empty EnumSet from a Type target; every other kind calls a no-argument
     * Constructor target.
     */
    @Override // com.google.gson.internal.l_2
    public final Object construct() {
        switch (this.kind) {
            // For EnumSet<Color> the first type argument is Color.class, so the result is
            // EnumSet.noneOf(Color.class). A raw EnumSet, or a type argument that is itself a
            // wildcard or type variable, throws JsonIOException.
            case 15:
                Type type = (Type) this.target;
                if (type instanceof ParameterizedType) {
                    Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (type2 instanceof Class) {
                        return EnumSet.noneOf((Class) type2);
                    }
                    throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + ((Type) this.target).toString());
                }
                throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + ((Type) this.target).toString());
            default:
                try {
                    return ((Constructor) this.target).newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + gc.c_2.b((Constructor) this.target) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // Reports the exception thrown inside the constructor as the cause instead of
                    // the reflective wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + gc.c_2.b((Constructor) this.target) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    e.g_2 helper = gc.c_2.a;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
        }
    }

    /**
     * Detects a restore from backup. Files in the no_backup directory are left out of platform
     * backups, so a missing marker file alongside non-empty preferences means those preferences
     * were restored, and they are cleared.
     */
    public final void ensureNoBackupMarker(Context context) {
        File file;
        Object obj = z.k_2.a;
        // On API 21 and later the directory comes from z.c_2.c; older releases build
        // dataDir/no_backup themselves.
        if (Build.VERSION.SDK_INT >= 21) {
            file = z.c_2.c(context);
        } else {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            File file2 = new File(applicationInfo.dataDir, "no_backup");
            // The existence check and mkdirs run under the shared z.k_2.b lock. A failure is only
            // logged, and the later createNewFile then raises IOException.
            synchronized (z.k_2.b) {
                if (!file2.exists() && !file2.mkdirs()) {
                    Log.w("ContextCompat", "Unable to create files subdir " + file2.getPath());
                }
            }
            file = file2;
        }
        File file3 = new File(file, "com.google.android.gms.appid-no-backup");
        // An existing marker means this install already ran the check, so the preferences are left
        // alone.
        if (file3.exists()) {
            return;
        }
        try {
            // Preferences are cleared only when this call created the marker and they hold at
            // least one entry.
            if (file3.createNewFile() && !isPrefsEmpty()) {
                Log.i("FirebaseMessaging", "App restored, clearing state");
                clearPrefs();
            }
        } catch (IOException e) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Makes two A5 calls on the remote service: the first with the c0_2 target's listener j
     * written into the parcel and code 18, the second with an empty parcel and code 17. The task
     * completes with null only after both calls return, so an exception from either leaves it
     * incomplete here.
     */
    @Override // b8.b_2
    public final void o(b8.i_2 client, Object obj) {
        c0_2 castClient = (c0_2) this.target;
        b8.e_2 remoteClient = (v7.z_2) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
        i9_2 service = (v7.f_2) remoteClient.q();
        b0_2 listener = castClient.j;
        Parcel data = service.u1();
        com.google.android.gms.internal.cast.x_2.d(data, listener);
        service.A5(data, 18);
        i9_2 service2 = (v7.f_2) remoteClient.q();
        service2.A5(service2.u1(), 17);
        taskCompletionSource.setResult(null);
    }

    /**
     * Stores the loader's f in the b_2 map under d.a, replacing any earlier entry with the same
     * key.
     */
    @Override // kc.b_2
    public final void onAdLoaded() {
        mc.a_2 loader = (mc.a_2) this.target;
        ((Map) ((mc.b_2) loader.e).b).put(((kc.c_2) loader.d).a, (nc.f_2) loader.f);
    }

    /**
     * Uses commit, so the clear is written before this returns.
     */
    public final synchronized void clearPrefs() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    /**
     * Copies the config's a into the builder and attaches a bundle whose query_info_type is
     * requester_type_5.
     */
    public final AdRequest$Builder buildAdRequest() {
        AdRequest$Builder builder = new AdRequest$Builder();
        jc.a_2 config = (jc.a_2) this.target;
        String s = config.a;
        builder.a.j = s;
        config.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("query_info_type", "requester_type_5");
        builder.a(bundle);
        return builder;
    }

    /**
     * True when the preferences target holds no keys at all.
     */
    public final synchronized boolean isPrefsEmpty() {
        return ((SharedPreferences) this.target).getAll().isEmpty();
    }

    /**
     * Holds the o_2 target's lock while it queues a k_2 task with the current time, the throwable,
     * the thread and the settings provider. It then calls b0_2.a on that task; a TimeoutException
     * is logged as a settings timeout and any other exception is logged with its trace. Neither is
     * rethrown.
     */
    public final void handleUncaughtException(p4.k_2 settingsProvider, Thread thread, Throwable th) {
        za.o_2 controller = (za.o_2) this.target;
        synchronized (controller) {
            String str = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.e.K(new za.k_2(controller, currentTimeMillis, th, thread, settingsProvider));
            try {
                za.b0_2.a(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e2) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2);
            }
        }
    }

    /**
     * Continuation that passes successful or cancelled tasks through unchanged and handles
     * failures carrying a z7.d_2 exception by status code.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        n8.i_2 client = (n8.i_2) this.target;
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof z7.d_2) {
                int i = ((z7.d_2) exception).c.d;
                // For example, a failure with code 43002 issues a fresh getAppSetIdInfo request on
                // client.b and returns that new task.
                if (i == 43001 || i == 43002 || i == 43003 || i == 17) {
                    return client.b.getAppSetIdInfo();
                }
                if (i == 43000) {
                    return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
                if (i == 15) {
                    return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
            }
        }
        // Failures with other exceptions or unlisted codes are returned as the original failed
        // task.
        return task;
    }

    /**
     * The field number comes second here, unlike the other writers. For example, 1.0f becomes the
     * bits 0x3F800000, written as a 4-byte value with wire type 5.
     */
    public final void writeFloat(float f, int i) {
        t6_2 output = (t6_2) this.target;
        output.getClass();
        int floatBits = Float.floatToRawIntBits(f);
        output.V(i, 5);
        output.S(floatBits);
    }

    /**
     * Closes the group opened by startGroup with the same i.
     */
    public final void endGroup(int i) {
        ((t6_2) this.target).V(i, 4);
    }

    /**
     * For example, 1.0 becomes the bits 0x3FF0000000000000, written as an 8-byte value with wire
     * type 1.
     */
    public final void writeDouble(int i, double d) {
        t6_2 output = (t6_2) this.target;
        output.getClass();
        long doubleBits = Double.doubleToRawLongBits(d);
        output.V(i, 1);
        output.Q(doubleBits);
    }

    /**
     * Enum values are written as their integer through U, exactly like writeUInt32.
     */
    public final void writeEnum(int i, int i2) {
        t6_2 output = (t6_2) this.target;
        output.V(i, 0);
        output.U(i2);
    }

    public final void writeFixed64Field(int i, long j) {
        t6_2 output = (t6_2) this.target;
        output.V(i, 1);
        output.Q(j);
    }

    /**
     * Length-delimited field; C writes the r6_2 byte string.
     */
    public final void writeBytes(int i, r6_2 bytes) {
        t6_2 output = (t6_2) this.target;
        output.V(i, 2);
        output.C(bytes);
    }

    /**
     * The p check on the u2_2 service runs before it is stored.
     */
    public MultiTypeAdapter(u2_2 measurementService) {
        this.kind = 5;
        r7.e_2.p(measurementService);
        this.target = measurementService;
    }

    /**
     * A null output throws NullPointerException("output") before any field is set.
     */
    public MultiTypeAdapter(t6_2 output) {
        this.kind = 4;
        Charset charset = f7_2.a;
        if (output != null) {
            this.target = output;
            // Back-links the output to this adapter; writeGroupField and writeMessage rely on
            // output.w to write nested fields.
            output.w = this;
        } else {
            throw new NullPointerException("output");
        }
    }

    /**
     * Uses private-mode preferences under the fixed name com.google.android.gms.appid.
     */
    public MultiTypeAdapter(Context context) {
        this.kind = 14;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        // Must run after target is set, because the restore check reads and clears those
        // preferences.
        ensureNoBackupMarker(context);
    }

    /**
     * Only configures the behaviour; target stays null for this kind.
     */
    public MultiTypeAdapter(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 10;
        swipeDismissBehavior.getClass();
        // Each fraction is clamped to the range 0 to 1, so 0.1 and 0.6 pass through unchanged. A
        // value like 1.4 would become 1.0.
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        // Direction 0 is SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END.
        swipeDismissBehavior.setSwipeDirection(0);
    }
}
