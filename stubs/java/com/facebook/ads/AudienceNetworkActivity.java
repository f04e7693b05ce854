// Stand-in for Meta Audience Network's full-screen ad activity (ad SDK, not available here): its lifecycle goes to the plain Activity behaviour.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Shows no ad: each lifecycle path here reaches only plain Activity behaviour, whereas Audience
 * Network's activity renders a full-screen ad.
 */
public class AudienceNetworkActivity extends Activity {
    public static void access$001(AudienceNetworkActivity a, Bundle b) { a.superOnCreate(b); }
    public static void access$101(AudienceNetworkActivity a) { a.superOnStart(); }
    public static void access$201(AudienceNetworkActivity a) { a.superOnPause(); }
    public static void access$301(AudienceNetworkActivity a) { a.superOnResume(); }
    public static void access$401(AudienceNetworkActivity a) { a.superOnStop(); }
    public static void access$501(AudienceNetworkActivity a, Bundle b) { a.superOnSaveInstanceState(b); }
    public static void access$601(AudienceNetworkActivity a) { a.finish(); }
    public static void access$701(AudienceNetworkActivity a) { a.superOnDestroy(); }
    public static void access$801(AudienceNetworkActivity a) { a.superOnBackPressed(); }
    public static void access$901(AudienceNetworkActivity a, Configuration c) { a.superOnConfigurationChanged(c); }
    public static boolean access$1001(AudienceNetworkActivity a, MotionEvent e) { return a.superOnTouchEvent(e); }
    public static void access$1101(AudienceNetworkActivity a, int request, int result, Intent data) { a.superOnActivityResult(request, result, data); }
    public static void access$1201(AudienceNetworkActivity a, String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { a.superDump(prefix, fd, writer, args); }

    void superOnCreate(Bundle b) { super.onCreate(b); }
    void superOnStart() { super.onStart(); }
    void superOnPause() { super.onPause(); }
    void superOnResume() { super.onResume(); }
    void superOnStop() { super.onStop(); }
    void superOnSaveInstanceState(Bundle b) { super.onSaveInstanceState(b); }
    void superOnDestroy() { super.onDestroy(); }
    void superOnBackPressed() { super.onBackPressed(); }
    void superOnConfigurationChanged(Configuration c) { super.onConfigurationChanged(c); }
    boolean superOnTouchEvent(MotionEvent e) { return super.onTouchEvent(e); }
    void superOnActivityResult(int request, int result, Intent data) { super.onActivityResult(request, result, data); }
    void superDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { super.dump(prefix, fd, writer, args); }
}
