/*
 * Acts as one multi-purpose callback whose integer kind, fixed at construction, picks the branch
 * run by most of its interface methods. The same kind number means different things in different
 * methods: kind 6 decodes a k1.v_2 in fromBundle but a k1.h.a.a_3 object in fromBundle_2. The main
 * work is rebuilding media objects from Android Bundles, creating extractor arrays, answering
 * component-container lookups and mapping SQLite cursors to values. Some branches create more
 * instances of this class to use as nested callbacks: kind 14 decodes list entries inside kind 13,
 * and kind 19 maps rows for the kind 15 query.
 */
package com.applovin.exoplayer2.e.i;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.widget.i4;

import com.applovin.exoplayer2.e.b0_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import app.receiver.VideoInfoBinding;
import h8.ViewModelLazyHelper;

import ha.f1_2;
import ha.k0_2;
import ha.k1_2;
import ha.m0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import k1.a1_2;
import k1.c0_2;
import k1.d0_2;
import k1.d1_2;
import k1.e1_2;
import k1.f0_2;
import k1.g0_2;
import k1.g1_2;
import k1.h0_2;
import k1.i1_2;
import k1.j0_2;
import k1.j1_2;
import k1.l0_2;
import k1.l1_2;
import k1.n0_2;
import k1.o0_2;
import k1.r0_2;
import k1.u0;

public final class a0_2 implements com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g.e.g_2.a_2, com.applovin.exoplayer2.g_2.a_2, k6.f_2, t6.h_2, da.x_2, yb.e_2, ta.e_2, k1.i_2, ta.d_2, n1.k_2, n1.c_2 {
    /** Selects which implementation each interface method runs. */
    public final int c;

    /**
     * The kind is only stored here and never checked, so a value that no switch names falls to
     * that method's default branch.
     */
    public a0_2(int kind) {
        this.c = kind;
    }

    /**
     * Passes this instance, the uri and the header map on to b0_2.a and returns its extractor
     * array unchanged; the kind is not read here.
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    /**
     * Picks which static Bundle decoder builds the object, by kind; the Bundle goes through
     * unchanged and the decoded result is returned as is.
     */
    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        switch (this.c) {
            case 5:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            case 6:
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
            case 7:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            case 8:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            case 9:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            case 10:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
            case 11:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
            // Every kind outside 5 to 11, including 0 to 4, lands here. So a wrong kind quietly
            // uses the m.o_2 decoder and no error is raised.
            default:
                return com.applovin.exoplayer2.m.o_2.b(bundle);
        }
    }

    /**
     * Ignores the kind and passes the five ints straight to g_2.c, so every instance gives the
     * same answer for the same arguments.
     */
    @Override
    public final boolean evaluate(int value0, int value1, int value2, int value3, int value4) {
        return com.applovin.exoplayer2.g.e.g_2.c(value0, value1, value2, value3, value4);
    }

    /**
     * Returns a fresh extractor array from one of four static factories. Kinds other than 0, 1 and
     * 2 all use b0_2.b.
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (this.c) {
            case 0:
                return e_2.b();
            case 1:
                return w_2.b();
            case 2:
                return com.applovin.exoplayer2.e.j.a_2.d();
            default:
                return b0_2.b();
        }
    }

    /**
     * Rebuilds a k1 object from a Bundle, with the kind choosing the target type. Nested objects
     * are decoded by handing their sub-bundles to other creators, some of which are a0_2 instances
     * themselves. Keys that are missing fall back to per-field defaults, default instances or
     * null, and a few keys are required, as noted case by case.
     */
    @Override
    public final k1.j_2 fromBundle(Bundle bundle) {
        k1.x_2 uriConfig = null;
        int kind = this.c;
        boolean matches = true;
        g0_2 localConfig = null;
        switch (kind) {
            case 0: {
                // A missing list gives an empty group array rather than null. Each element is
                // decoded through the creator in k1.a_2.s.
                ArrayList groupBundles = bundle.getParcelableArrayList(k1.b_2.k);
                k1.a_2[] groups;
                if (groupBundles == null) {
                    groups = new k1.a_2[0];
                } else {
                    groups = new k1.a_2[groupBundles.size()];
                    for (int index = 0; index < groupBundles.size(); index++) {
                        groups[index] = (k1.a_2) k1.a_2.s.fromBundle((Bundle) groupBundles.get(index));
                    }
                }
                // Missing scalar keys default to 0 for the first long and the final int. The
                // second long defaults to a fixed sentinel.
                return new k1.b_2(null, groups, bundle.getLong(k1.b_2.l, 0L), bundle.getLong(k1.b_2.m, -9223372036854775807L), bundle.getInt(k1.b_2.n, 0));
            }
            case 1: {
                long groupTime = bundle.getLong(k1.a_2.k);
                int groupCount = bundle.getInt(k1.a_2.l);
                int originalCount = bundle.getInt(k1.a_2.r);
                ArrayList uriList = bundle.getParcelableArrayList(k1.a_2.m);
                int[] intArray = bundle.getIntArray(k1.a_2.n);
                long[] longArray = bundle.getLongArray(k1.a_2.o);
                long offset = bundle.getLong(k1.a_2.p);
                boolean flag = bundle.getBoolean(k1.a_2.q);
                // Arrays that come back null are replaced with empty ones, so the constructor
                // never gets a null int, Uri or long array.
                if (intArray == null) {
                    intArray = new int[0];
                }
                // The Uri list is copied into a typed array. For example, a list of two Uris gives
                // a Uri[2] in the same order.
                return new k1.a_2(groupTime, groupCount, originalCount, intArray, (Uri[]) (uriList == null ? new Uri[0] : uriList.toArray(new Uri[0])), longArray == null ? new long[0] : longArray, offset, flag);
            }
            case 3:
                return new k1.m_2(bundle.getInt(k1.m_2.i, -1), bundle.getInt(k1.m_2.j, -1), bundle.getInt(k1.m_2.k, -1), bundle.getByteArray(k1.m_2.l));
            // Each field is copied into the k1.u_2 builder. Where the Bundle lacks a key, the
            // value comes from the matching field of the shared default instance k1.v_2.K.
            case 6: {
                k1.v_2 defaults = k1.v_2.K;
                k1.u_2 builder = new k1.u_2();
                // The class loader is set before any getParcelable call so the Bundle can unparcel
                // the r0_2 and k1.q values it holds.
                if (bundle != null) {
                    ClassLoader classLoader = we.s_2.class.getClassLoader();
                    bundle.setClassLoader(classLoader);
                }
                String firstText = bundle.getString(k1.v_2.L);
                builder.a = firstText == null ? defaults.c : firstText;
                String secondText = bundle.getString(k1.v_2.M);
                builder.b = secondText == null ? defaults.d : secondText;
                String thirdText = bundle.getString(k1.v_2.N);
                builder.c = thirdText == null ? defaults.e : thirdText;
                builder.d = bundle.getInt(k1.v_2.O, defaults.f);
                builder.e = bundle.getInt(k1.v_2.P, defaults.g);
                builder.f = bundle.getInt(k1.v_2.Q, defaults.h);
                builder.g = bundle.getInt(k1.v_2.R, defaults.i);
                String fourthText = bundle.getString(k1.v_2.S);
                builder.h = fourthText == null ? defaults.k : fourthText;
                r0_2 storedParcelable = (r0_2) bundle.getParcelable(k1.v_2.T);
                builder.i = storedParcelable == null ? defaults.l : storedParcelable;
                String fifthText = bundle.getString(k1.v_2.U);
                builder.j = fifthText == null ? defaults.m : fifthText;
                String sixthText = bundle.getString(k1.v_2.V);
                builder.k = sixthText == null ? defaults.n : sixthText;
                builder.l = bundle.getInt(k1.v_2.W, defaults.o);
                // Byte arrays are stored under consecutive indexed keys until one is missing.
                ArrayList byteArrays = new ArrayList<>();
                int arrayIndex = 0;
                while (true) {
                    // Keys come from k1.v_2.e(index). If entries exist at 0, 1 and 3, only 0 and 1
                    // are read, because the gap at 2 ends the loop, and entry 3 is silently
                    // dropped.
                    byte[] storedBytes = bundle.getByteArray(k1.v_2.e(arrayIndex));
                    if (storedBytes == null) {
                        break;
                    }
                    byteArrays.add(storedBytes);
                    arrayIndex++;
                }
                builder.m = byteArrays;
                // Unlike the neighbouring fields, this parcelable has no default and stays null
                // when the key is absent.
                builder.n = (k1.q) bundle.getParcelable(k1.v_2.Y);
                builder.o = bundle.getLong(k1.v_2.Z, defaults.r);
                builder.p = bundle.getInt(k1.v_2.H0, defaults.s);
                builder.q = bundle.getInt(k1.v_2.I0, defaults.t);
                builder.r = bundle.getFloat(k1.v_2.J0, defaults.u);
                builder.s = bundle.getInt(k1.v_2.K0, defaults.v);
                builder.t = bundle.getFloat(k1.v_2.L0, defaults.w);
                builder.u = bundle.getByteArray(k1.v_2.M0);
                builder.v = bundle.getInt(k1.v_2.N0, defaults.y);
                // The nested Bundle is decoded only when present, using the creator in k1.m_2.m,
                // and the result is cast to k1.m_2. Otherwise builder.w keeps whatever value the
                // builder started with.
                Bundle nestedBundle = bundle.getBundle(k1.v_2.O0);
                if (nestedBundle != null) {
                    a0_2 nestedCreator = k1.m_2.m;
                    builder.w = (k1.m_2) nestedCreator.fromBundle(nestedBundle);
                }
                builder.x = bundle.getInt(k1.v_2.P0, defaults.A);
                builder.y = bundle.getInt(k1.v_2.Q0, defaults.B);
                builder.z = bundle.getInt(k1.v_2.R0, defaults.C);
                builder.A = bundle.getInt(k1.v_2.S0, defaults.D);
                builder.B = bundle.getInt(k1.v_2.T0, defaults.E);
                builder.C = bundle.getInt(k1.v_2.U0, defaults.F);
                builder.D = bundle.getInt(k1.v_2.W0, defaults.G);
                builder.E = bundle.getInt(k1.v_2.X0, defaults.H);
                builder.F = bundle.getInt(k1.v_2.V0, defaults.I);
                return new k1.v_2(builder);
            }
            case 7: {
                String ratedKey = k1.w_2.g;
                // The stored rating type must be 0. A missing type reads as -1, which fails the
                // check. The outcome is passed to ViewModelLazyHelper.b before anything else is
                // read.
                if (bundle.getInt(d1_2.c, -1) != 0) {
                    matches = false;
                }
                ViewModelLazyHelper.b(matches);
                // The second flag is read only when the first key is true. Otherwise the
                // no-argument constructor is used, so an h value stored without g is ignored.
                return bundle.getBoolean(k1.w_2.g, false) ? new k1.w_2(bundle.getBoolean(k1.w_2.h, false)) : new k1.w_2();
            }
            case 8: {
                String mediaId = bundle.getString(l0_2.j, "");
                // getClass() forces a NullPointerException if the id is null, for instance when
                // the key is present with a null value, because getString only uses the "" default
                // for a missing key.
                mediaId.getClass();
                Bundle liveBundle = bundle.getBundle(l0_2.k);
                // Each optional sub-bundle decodes through its own creator, or falls back to a
                // static default instance when absent. The local config is the exception and stays
                // null.
                f0_2 liveConfig = liveBundle == null ? f0_2.h : (f0_2) f0_2.n.fromBundle(liveBundle);
                Bundle metadataBundle = bundle.getBundle(l0_2.l);
                o0_2 metadata = metadataBundle == null ? o0_2.K : (o0_2) o0_2.Z0.fromBundle(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(l0_2.m);
                k1.b0_2 clipping = clippingBundle == null ? k1.b0_2.o : (k1.b0_2) k1.a0_2.n.fromBundle(clippingBundle);
                Bundle requestBundle = bundle.getBundle(l0_2.n);
                h0_2 requestMetadata = requestBundle == null ? h0_2.f : (h0_2) h0_2.j.fromBundle(requestBundle);
                Bundle localBundle = bundle.getBundle(l0_2.o);
                if (localBundle != null) {
                    localConfig = (g0_2) g0_2.r.fromBundle(localBundle);
                }
                return new l0_2(mediaId, clipping, localConfig, liveConfig, metadata, requestMetadata);
            }
            case 9: {
                Uri configUri = (Uri) bundle.getParcelable(k1.x_2.e);
                // The uri is required. getClass() throws a NullPointerException when the
                // parcelable is missing, before m4_2 wraps it.
                configUri.getClass();
                return new k1.x_2(new m4_2(configUri));
            }
            case 10: {
                k1.z_2 clippingBuilder = new k1.z_2();
                k1.a0_2 defaults = k1.a0_2.h;
                long startPosition = bundle.getLong(k1.a0_2.i, defaults.c);
                // The start position must be zero or more. Any negative stored value fails the
                // check passed to ViewModelLazyHelper.b.
                ViewModelLazyHelper.b(startPosition >= 0);
                clippingBuilder.a = startPosition;
                long endPosition = bundle.getLong(k1.a0_2.j, defaults.d);
                // The end position may be exactly Long.MIN_VALUE or zero or more. For example, -5
                // fails the check, while Long.MIN_VALUE passes.
                ViewModelLazyHelper.b(endPosition == Long.MIN_VALUE || endPosition >= 0);
                clippingBuilder.b = endPosition;
                clippingBuilder.c = bundle.getBoolean(k1.a0_2.k, defaults.e);
                clippingBuilder.d = bundle.getBoolean(k1.a0_2.l, defaults.f);
                clippingBuilder.e = bundle.getBoolean(k1.a0_2.m, defaults.g);
                return new k1.b0_2(clippingBuilder);
            }
            case 11: {
                String uuidText = bundle.getString(d0_2.k);
                // The scheme id is required. A missing string throws a NullPointerException here,
                // and malformed text makes UUID.fromString throw IllegalArgumentException.
                uuidText.getClass();
                UUID schemeUuid = UUID.fromString(uuidText);
                Uri licenseUri = (Uri) bundle.getParcelable(d0_2.l);
                // Bundle.EMPTY serves as a marker: the reference check below can tell a missing
                // headers key apart from a stored bundle, because only the missing case leaves
                // this exact object in place.
                Bundle headersBundle = Bundle.EMPTY;
                Bundle storedHeaders = bundle.getBundle(d0_2.m);
                if (storedHeaders != null) {
                    headersBundle = storedHeaders;
                }
                m0_2 headers;
                // A missing headers bundle uses k1_2.i directly. A stored bundle, even an empty
                // one, is copied into a new map.
                if (headersBundle == Bundle.EMPTY) {
                    headers = k1_2.i;
                } else {
                    HashMap headerMap = new HashMap();
                    if (headersBundle != Bundle.EMPTY) {
                        // Only String values become headers. A key holding a non-string or null
                        // value is skipped rather than stored.
                        for (String headerName : headersBundle.keySet()) {
                            String headerValue = headersBundle.getString(headerName);
                            if (headerValue != null) {
                                headerMap.put(headerName, headerValue);
                            }
                        }
                    }
                    headers = m0_2.c(headerMap);
                }
                boolean firstFlag = bundle.getBoolean(d0_2.n, false);
                boolean secondFlag = bundle.getBoolean(d0_2.o, false);
                boolean thirdFlag = bundle.getBoolean(d0_2.p, false);
                ArrayList typeValues = new ArrayList();
                // A missing integer list leaves the empty ArrayList in place, so k0_2.A always
                // gets a list.
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(d0_2.q);
                if (integerArrayList != null) {
                    typeValues = integerArrayList;
                }
                k0_2 typeList = k0_2.A(typeValues);
                byte[] byteArray = bundle.getByteArray(d0_2.r);
                c0_2 drmBuilder = new c0_2(schemeUuid);
                drmBuilder.b = licenseUri;
                drmBuilder.c = m0_2.c(headers);
                drmBuilder.d = firstFlag;
                drmBuilder.f = thirdFlag;
                drmBuilder.e = secondFlag;
                drmBuilder.g = k0_2.A(typeList);
                // The byte array is copied, so the decoded object does not share the array held in
                // the source Bundle. Null stays null.
                drmBuilder.h = byteArray == null ? null : Arrays.copyOf(byteArray, byteArray.length);
                return new d0_2(drmBuilder);
            }
            case 12:
                // Each of the five values falls back to a fixed sentinel when missing: the three
                // longs share one value and the two floats share another.
                return new f0_2(bundle.getLong(f0_2.i, -9223372036854775807L), bundle.getLong(f0_2.j, -9223372036854775807L), bundle.getLong(f0_2.k, -9223372036854775807L), bundle.getFloat(f0_2.l, -3.4028235E38f), bundle.getFloat(f0_2.m, -3.4028235E38f));
            case 13: {
                Bundle drmBundle = bundle.getBundle(g0_2.m);
                d0_2 drmConfig = drmBundle == null ? null : (d0_2) d0_2.s.fromBundle(drmBundle);
                Bundle configBundle = bundle.getBundle(g0_2.n);
                if (configBundle != null) {
                    uriConfig = (k1.x_2) k1.x_2.f.fromBundle(configBundle);
                }
                ArrayList firstBundles = bundle.getParcelableArrayList(g0_2.o);
                // List entries are decoded by a new a0_2(14), which runs the kind-14 branch of
                // this same method on each bundle. A missing list gives the f1_2.g default.
                f1_2 firstList = firstBundles == null ? f1_2.g : we.s_2.l(new a0_2(14), firstBundles);
                ArrayList secondBundles = bundle.getParcelableArrayList(g0_2.q);
                f1_2 secondList = secondBundles == null ? f1_2.g : we.s_2.l(k1.k0_2.q, secondBundles);
                // The uri is required. Objects.requireNonNull throws a NullPointerException when
                // it is absent, while both strings may be null.
                Object localUri = Objects.requireNonNull((Uri) bundle.getParcelable(g0_2.k));
                String firstText = bundle.getString(g0_2.l);
                String secondText = bundle.getString(g0_2.p);
                return new g0_2((Uri) localUri, firstText, drmConfig, uriConfig, firstList, secondText, secondList, null);
            }
            case 14:
                // Each of the three ints defaults to 0 when its key is missing.
                return new k1.f1_2(bundle.getInt(k1.f1_2.f, 0), bundle.getInt(k1.f1_2.g, 0), bundle.getInt(k1.f1_2.h, 0));
            case 15: {
                // VideoInfoBinding built with 7 acts as the builder. Its fields d, e and f receive
                // the uri, string and bundle, and any of them may be null.
                VideoInfoBinding requestBuilder = new VideoInfoBinding(7);
                requestBuilder.d = (Uri) bundle.getParcelable(h0_2.g);
                requestBuilder.e = bundle.getString(h0_2.h);
                requestBuilder.f = bundle.getBundle(h0_2.i);
                return new h0_2(requestBuilder);
            }
            case 16: {
                Uri entryUri = (Uri) bundle.getParcelable(k1.k0_2.j);
                // The entry uri is required. The remaining strings may be null, and the two int
                // fields default to 0.
                entryUri.getClass();
                String firstText = bundle.getString(k1.k0_2.k);
                String secondText = bundle.getString(k1.k0_2.l);
                int firstFlags = bundle.getInt(k1.k0_2.m, 0);
                int secondFlags = bundle.getInt(k1.k0_2.n, 0);
                String thirdText = bundle.getString(k1.k0_2.o);
                String fourthText = bundle.getString(k1.k0_2.p);
                j0_2 entryBuilder = new j0_2(entryUri);
                entryBuilder.a = firstText;
                entryBuilder.e = secondText;
                entryBuilder.b = firstFlags;
                entryBuilder.c = secondFlags;
                entryBuilder.f = thirdText;
                entryBuilder.g = fourthText;
                return new k1.k0_2(entryBuilder);
            }
            case 17: {
                // Scalar number and boolean fields are set only when their key is present. getInt
                // and getBoolean return 0 or false for a missing key, so containsKey keeps
                // "absent" as null instead of a real zero.
                n0_2 metadataBuilder = new n0_2();
                metadataBuilder.a = bundle.getCharSequence(o0_2.L);
                metadataBuilder.b = bundle.getCharSequence(o0_2.M);
                metadataBuilder.c = bundle.getCharSequence(o0_2.N);
                metadataBuilder.d = bundle.getCharSequence(o0_2.O);
                metadataBuilder.e = bundle.getCharSequence(o0_2.P);
                metadataBuilder.f = bundle.getCharSequence(o0_2.Q);
                metadataBuilder.g = bundle.getCharSequence(o0_2.R);
                byte[] dataBytes = bundle.getByteArray(o0_2.U);
                String key = o0_2.U0;
                // The data type is boxed only when its key exists. Otherwise it stays null, even
                // though getInt would have returned 0.
                Integer dataType = bundle.containsKey(key) ? Integer.valueOf(bundle.getInt(key)) : null;
                // The byte array is cloned so the builder does not alias the Bundle's array.
                metadataBuilder.j = dataBytes == null ? null : (byte[]) dataBytes.clone();
                metadataBuilder.k = dataType;
                metadataBuilder.l = (Uri) bundle.getParcelable(o0_2.V);
                metadataBuilder.x = bundle.getCharSequence(o0_2.N0);
                metadataBuilder.y = bundle.getCharSequence(o0_2.O0);
                metadataBuilder.z = bundle.getCharSequence(o0_2.P0);
                metadataBuilder.C = bundle.getCharSequence(o0_2.S0);
                metadataBuilder.D = bundle.getCharSequence(o0_2.T0);
                metadataBuilder.E = bundle.getCharSequence(o0_2.V0);
                metadataBuilder.G = bundle.getBundle(o0_2.Y0);
                // A rating is decoded only when the key exists and holds a non-null Bundle. Both
                // rating fields use the d1_2.d creator, which is the kind-23 style dispatcher on
                // rating type.
                key = o0_2.S;
                if (bundle.containsKey(key)) {
                    Bundle ratingBundle = bundle.getBundle(key);
                    if (ratingBundle != null) {
                        metadataBuilder.h = (d1_2) d1_2.d.fromBundle(ratingBundle);
                    }
                }
                key = o0_2.T;
                if (bundle.containsKey(key)) {
                    Bundle ratingBundle = bundle.getBundle(key);
                    if (ratingBundle != null) {
                        metadataBuilder.i = (d1_2) d1_2.d.fromBundle(ratingBundle);
                    }
                }
                key = o0_2.W;
                if (bundle.containsKey(key)) {
                    metadataBuilder.m = Integer.valueOf(bundle.getInt(key));
                }
                key = o0_2.X;
                if (bundle.containsKey(key)) {
                    metadataBuilder.n = Integer.valueOf(bundle.getInt(key));
                }
                key = o0_2.Y;
                if (bundle.containsKey(key)) {
                    metadataBuilder.o = Integer.valueOf(bundle.getInt(key));
                }
                key = o0_2.X0;
                if (bundle.containsKey(key)) {
                    metadataBuilder.p = Boolean.valueOf(bundle.getBoolean(key));
                }
                key = o0_2.Z;
                if (bundle.containsKey(key)) {
                    metadataBuilder.q = Boolean.valueOf(bundle.getBoolean(key));
                }
                key = o0_2.H0;
                if (bundle.containsKey(key)) {
                    metadataBuilder.r = Integer.valueOf(bundle.getInt(key));
                }
                key = o0_2.I0;
                if (bundle.containsKey(key)) {
                    metadataBuilder.s = Integer.valueOf(bundle.getInt(key));
                }
                key = o0_2.J0;
                if (bundle.containsKey(key)) {
                    metadataBuilder.t = Integer.valueOf(bundle.getInt(key));
                }
                key = o0_2.K0;
                if (bundle.containsKey(key)) {
                    metadataBuilder.u = Integer.valueOf(bundle.getInt(key));
                }
                key = o0_2.L0;
                if (bundle.containsKey(key)) {
                    metadataBuilder.v = Integer.valueOf(bundle.getInt(key));
                }
                key = o0_2.M0;
                if (bundle.containsKey(key)) {
                    metadataBuilder.w = Integer.valueOf(bundle.getInt(key));
                }
                key = o0_2.Q0;
                if (bundle.containsKey(key)) {
                    metadataBuilder.A = Integer.valueOf(bundle.getInt(key));
                }
                key = o0_2.R0;
                if (bundle.containsKey(key)) {
                    metadataBuilder.B = Integer.valueOf(bundle.getInt(key));
                }
                key = o0_2.W0;
                if (bundle.containsKey(key)) {
                    metadataBuilder.F = Integer.valueOf(bundle.getInt(key));
                }
                return new o0_2(metadataBuilder);
            }
            case 18: {
                String valueKey = u0.f;
                // The rating type must be 1, as in the other rating branches.
                if (bundle.getInt(d1_2.c, -1) != 1) {
                    matches = false;
                }
                ViewModelLazyHelper.b(matches);
                float value = bundle.getFloat(u0.f, -1.0f);
                // -1.0f means the value is not set. A stored -1.0f, or a missing key, therefore
                // picks the no-argument constructor.
                return value == -1.0f ? new u0() : new u0(value);
            }
            case 23: {
                // Reads the rating type and hands the whole Bundle to the creator for that type.
                // Types 0 to 3 map to four creators, and anything else, including the -1 of a
                // missing key, throws IllegalArgumentException.
                int ratingType = bundle.getInt(d1_2.c, -1);
                if (ratingType == 0) {
                    return (d1_2) k1.w_2.i.fromBundle(bundle);
                }
                if (ratingType == 1) {
                    return (d1_2) u0.g.fromBundle(bundle);
                }
                if (ratingType == 2) {
                    return (d1_2) e1_2.i.fromBundle(bundle);
                }
                if (ratingType != 3) {
                    throw new IllegalArgumentException(android.support.v4.media.a_2.a("Unknown RatingType: ", ratingType));
                }
                return (d1_2) g1_2.i.fromBundle(bundle);
            }
            case 24: {
                String maxValueKey = e1_2.g;
                // The check passes only when the rating type is 2. The ternary gives false for any
                // other type and keeps the true value of matches otherwise.
                boolean typeMatches = bundle.getInt(d1_2.c, -1) == 2 ? matches : false;
                ViewModelLazyHelper.b(typeMatches);
                // The maximum defaults to 5. A rating of -1.0f, or a missing one, builds an
                // unrated value with only that maximum, while, say, 3.0f with maximum 5 uses the
                // two-argument constructor.
                int maxValue = bundle.getInt(e1_2.g, 5);
                float rating = bundle.getFloat(e1_2.h, -1.0f);
                return rating == -1.0f ? new e1_2(maxValue) : new e1_2(maxValue, rating);
            }
            case 25: {
                String isRatedKey = g1_2.g;
                // The rating type must be 3. Then, as in kind 7, the second flag is read only when
                // the first is true.
                if (bundle.getInt(d1_2.c, -1) != 3) {
                    matches = false;
                }
                ViewModelLazyHelper.b(matches);
                return bundle.getBoolean(g1_2.g, false) ? new g1_2(bundle.getBoolean(g1_2.h, false)) : new g1_2();
            }
            case 27: {
                int index = bundle.getInt(i1_2.j, 0);
                long duration = bundle.getLong(i1_2.k, -9223372036854775807L);
                long offset = bundle.getLong(i1_2.l, 0L);
                boolean flag = bundle.getBoolean(i1_2.m, false);
                Bundle stateBundle = bundle.getBundle(i1_2.n);
                // A missing state bundle uses the k1.b_2.i default. The entry is created empty and
                // then filled through k, with null for its first two arguments.
                k1.b_2 state = stateBundle != null ? (k1.b_2) k1.b_2.o.fromBundle(stateBundle) : k1.b_2.i;
                i1_2 entry = new i1_2();
                entry.k(null, null, index, duration, offset, state, flag);
                return entry;
            }
            case 28: {
                Bundle itemBundle = bundle.getBundle(j1_2.w);
                // A missing item bundle uses the l0_2.i default, while a missing live config stays
                // null. All the time values share one sentinel default, except the position and
                // offset, which default to 0.
                l0_2 item = itemBundle != null ? (l0_2) l0_2.p.fromBundle(itemBundle) : l0_2.i;
                long firstTime = bundle.getLong(j1_2.x, -9223372036854775807L);
                long secondTime = bundle.getLong(j1_2.y, -9223372036854775807L);
                long thirdTime = bundle.getLong(j1_2.z, -9223372036854775807L);
                boolean firstFlag = bundle.getBoolean(j1_2.A, false);
                boolean secondFlag = bundle.getBoolean(j1_2.B, false);
                Bundle liveBundle = bundle.getBundle(j1_2.C);
                f0_2 liveConfig = liveBundle != null ? (f0_2) f0_2.n.fromBundle(liveBundle) : null;
                boolean thirdFlag = bundle.getBoolean(j1_2.D, false);
                long position = bundle.getLong(j1_2.E, 0L);
                long duration = bundle.getLong(j1_2.F, -9223372036854775807L);
                int firstIndex = bundle.getInt(j1_2.G, 0);
                int lastIndex = bundle.getInt(j1_2.H, 0);
                long offset = bundle.getLong(j1_2.I, 0L);
                j1_2 entry = new j1_2();
                // The values are passed to b in a fixed order, starting with the constant j1_2.u.
                // thirdFlag is not an argument of b, so it is written to field n afterwards.
                entry.b(j1_2.u, item, null, firstTime, secondTime, thirdTime, firstFlag, secondFlag, liveConfig, position, duration, firstIndex, lastIndex, offset);
                entry.n = thirdFlag;
                return entry;
            }
            // Every kind not named above lands here, including 2, 4, 5 and 19 to 22. This branch
            // builds an l1_2 from a format list and a group id that defaults to "".
            default: {
                ArrayList formatBundles = bundle.getParcelableArrayList(l1_2.h);
                // Each format bundle is decoded with the k1.v_2.Y0 creator. A missing list gives
                // the f1_2.g default, which becomes a zero-length array below.
                ha.f0_2 formats = formatBundles == null ? f1_2.g : we.s_2.l(k1.v_2.Y0, formatBundles);
                String groupId = bundle.getString(l1_2.i, "");
                // The list is copied into an array sized exactly to it, so the l1_2 constructor
                // receives the formats in list order.
                k1.v_2[] formatArray = new k1.v_2[formats.size()];
                formats.toArray(formatArray);
                return new l1_2(groupId, formatArray);
            }
        }
    }

    /**
     * Ignores the kind and returns the registrar's component list as is.
     */
    @Override
    public final List b(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * Passes the stored kind on as an int argument to d of the given w1.n_2, which the caller must
     * supply.
     */
    @Override
    public final void accept(Object obj) {
        ((w1.n_2) obj).d(this.c);
    }

    /**
     * Passes the stored kind to u of the given a1_2. The cast throws ClassCastException for any
     * other type.
     */
    @Override
    public final void invoke(Object obj) {
        ((a1_2) obj).u(this.c);
    }

    @Override
    public final void a(Exception exception) {
        // Failures are ignored.
    }

    /**
     * Supplies one component value from the container, by kind. Most kinds delegate to a
     * registrar's static factory, and kinds 1 to 3 read one of three suppliers in
     * ExecutorsRegistrar.
     */
    @Override
    public final Object e(i4 container) {
        switch (this.c) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                ta.n_2 lazyExecutor = ExecutorsRegistrar.a;
                // Returns the shared ua.l_2.INSTANCE regardless of the container.
                return ua.l_2.INSTANCE;
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseMessagingRegistrar.a(container);
            case 8:
                // Collects every yb.a_2 registration from the container and pairs it with the
                // single yb.c_2 held in the static field d.
                Set registrations = container.i(yb.a_2.class);
                yb.c_2 registry = yb.c_2.d;
                // The field is read once without the lock and again inside it. Only the thread
                // that still finds it null under the class lock creates and stores the instance,
                // so two threads that both miss the first check do not each install one.
                if (registry == null) {
                    synchronized (yb.c_2.class) {
                        registry = yb.c_2.d;
                        if (registry == null) {
                            registry = new yb.c_2(0);
                            yb.c_2.d = registry;
                        }
                    }
                }
                return new yb.b_2(registrations, registry);
            // Kinds 9 and above, and any other value not named above, use the sessions registrar.
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    /**
     * Maps a database, cursor or throwable to a result, by kind. Cursor kinds read from the
     * cursor's current position and advance it with moveToNext, so a cursor given here should not
     * have been advanced already.
     */
    @Override
    public final Object apply(Object obj) {
        int kind = this.c;
        boolean hasRows = true;
        Long firstValue = null;
        switch (kind) {
            case 15: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                k6.b_2 encoding = t6.j_2.h;
                // Returns one row per distinct context that has at least one event, through the
                // join on e.context_id. The cursor goes to t6.j_2.H together with a new a0_2(19),
                // whose apply branch below turns the rows into a list.
                return (List) t6.j_2.H(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new a0_2(19));
            }
            case 16:
                // Always throws. The incoming Throwable becomes the cause of a u6.a_2 that carries
                // a timeout message for opening the database.
                throw new u6.a_2("Timed out while trying to open db.", (Throwable) obj);
            case 17: {
                Cursor cursor = (Cursor) obj;
                k6.b_2 encoding = t6.j_2.h;
                // Returns the first column of the first row, or 0 when there are no rows. Kind 20
                // returns null in that case instead.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            }
            case 18:
                // Always throws, like kind 16, but with a message about the lock.
                throw new u6.a_2("Timed out while trying to acquire the lock.", (Throwable) obj);
            case 19: {
                Cursor cursor = (Cursor) obj;
                k6.b_2 encoding = t6.j_2.h;
                ArrayList contexts = new ArrayList();
                while (cursor.moveToNext()) {
                    VideoInfoBinding contextBuilder = n6.i_2.a();
                    contextBuilder.C(cursor.getString(1));
                    // Columns follow the SELECT order of the kind-15 query. Index 0, the id, is
                    // skipped, 1 is the backend name, and 2 is the priority converted by w6.a_2.b.
                    contextBuilder.D(w6.a_2.b(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // Extras are stored as Base64 text and decoded with flags 0. A null column
                    // stays null rather than becoming an empty array.
                    contextBuilder.e = extras == null ? null : Base64.decode(extras, 0);
                    contexts.add(contextBuilder.i());
                }
                return contexts;
            }
            case 20: {
                Cursor cursor = (Cursor) obj;
                k6.b_2 encoding = t6.j_2.h;
                if (cursor.moveToNext()) {
                    // The first column of the first row is boxed. With no rows the method returns
                    // null, which lets callers tell "no row" apart from a stored 0.
                    firstValue = Long.valueOf(cursor.getLong(0));
                }
                return firstValue;
            }
            case 21: {
                Cursor cursor = (Cursor) obj;
                k6.b_2 encoding = t6.j_2.h;
                // Uses getCount without moving the cursor: true when at least one row exists,
                // false for zero.
                if (cursor.getCount() <= 0) {
                    hasRows = false;
                }
                return Boolean.valueOf(hasRows);
            }
            case 22: {
                Cursor cursor = (Cursor) obj;
                // A fresh cursor starts before the first row, so moveToNext is true exactly when
                // one or more rows exist. This also moves the cursor onto that row.
                return Boolean.valueOf(cursor.moveToNext());
            }
            default: {
                Cursor cursor = (Cursor) obj;
                k6.b_2 encoding = t6.j_2.h;
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                // Joins the blob in column 0 of every row into one array. For example, rows of 3
                // and 5 bytes give an 8-byte result, with the second blob starting at offset 3.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] joined = new byte[totalLength];
                int position = 0;
                // The running position advances by each chunk's length, so chunks land back to
                // back in row order with no gaps.
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, joined, position, chunk.length);
                    position += chunk.length;
                }
                return joined;
            }
        }
    }
}
