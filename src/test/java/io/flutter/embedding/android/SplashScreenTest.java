/*
 * Tests the splash activity's start-up check, its error dialogs and the routing after the launch
 * check, with a JDK HttpServer on a free loopback port answering every path. The handler runs on
 * the server's threads and records each request as its method and body in a synchronized list. It
 * answers with the volatile status and body fields, which tests set before starting the activity.
 * remoteConfigServer switches the Firebase Remote Config defaults between empty and one entry
 * holding the server URL. await polls a condition while idling the main looper and fails after 10
 * s, and awaitDialog uses it to wait for a showing dialog other than the one passed in.
 */
package io.flutter.embedding.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DispatchingCallback;

import com.google.android.gms.internal.measurement.n4_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import io.flutter.app.FlutterActivity;
import io.flutter.app.FlutterActivityDelegate;
import io.flutter.embedding.engine.NativeTestState;
import io.flutter.plugin.common.BasicMessageChannel;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start-up check, its error dialogs and the routing after the launch check. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private HttpServer server;
    /**
     * Synchronized because the server's threads add to the list while the test thread reads it.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile so the server's handler threads see the status and answer a test sets.
     */
    private volatile int status = 200;
    private volatile String answer = "";

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the tests later read back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpExchange there is no body, which is used for an empty
            // answer; writing the empty array is then harmless.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Starts each test with empty defaults, so only tests that call remoteConfigServer(true)
        // reach the server.
        remoteConfigServer(false);
    }

    @After
    public void tearDown() {
        server.stop(0);
        NativeTestState.configure(null);
        // Clears the defaults again, because FirebaseRemoteConfig.getInstance is shared across
        // tests.
        remoteConfigServer(false);
    }

    private void remoteConfigServer(boolean on) {
        // The keys of the start-up settings are hidden in the app (blank here), so one default serves.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(on
                ? Collections.singletonMap("", "http://127.0.0.1:" + server.getAddress().getPort() + "/")
                : Collections.emptyMap());
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // The deadline is checked before each round, so a condition that never holds fails
            // with "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static AlertDialog awaitDialog(AlertDialog after) {
        // Compares dialogs by identity: pass null for the first dialog, or an earlier dialog to
        // wait for a newer one.
        await(() -> ShadowDialog.getLatestDialog() != after && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(AlertDialog dialog, int button) {
        return dialog.getButton(button).getText().toString();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static SplashScreen start(Intent intent) {
        return Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
    }

    @Test
    public void emptyRemoteConfigEndsAtTheConfigurationErrorWithExitAndTryAgain() {
        SplashScreen screen = start(new Intent());
        AlertDialog dialog = awaitDialog(null);
        // The screen's message template filled with 302; the refused-answer test expects 301, so
        // the two failures differ by that number.
        assertEquals(String.format(screen.getDecodedText(), 302), message(dialog));
        assertEquals("Exit", text(dialog, DialogInterface.BUTTON_NEUTRAL));
        assertEquals("Try again", text(dialog, DialogInterface.BUTTON_POSITIVE));
        // The device id was made on the way and no request went out.
        assertTrue(!screen.db.deviceID().isEmpty());
        // With no server URL in Remote Config, the check fails before sending anything.
        assertTrue(requests.isEmpty());
        // Try again runs the check again, which fails the same way.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog again = awaitDialog(dialog);
        // The retry ends at the same message.
        assertEquals(message(dialog), message(again));
    }

    @Test
    public void serverMessageIsShownWithOpen() {
        remoteConfigServer(true);
        // The server answers with a JSON body that has a message and a link.
        answer = "{\"msg\":\"Please update\",\"url\":\"http://127.0.0.1/update\"}";
        SplashScreen screen = start(new Intent());
        AlertDialog dialog = awaitDialog(null);
        assertEquals("Please update", message(dialog));
        assertEquals("Open", text(dialog, DialogInterface.BUTTON_NEGATIVE));
        assertEquals("Try again", text(dialog, DialogInterface.BUTTON_POSITIVE));
        // The signed start-up request: a POST of action 1 for this device.
        assertEquals(1, requests.size());
        String request = requests.get(0);
        // The body starts with action 1 and this device's id.
        assertTrue(request, request.startsWith("POST {\"action\":1,\"uid\":\"" + screen.db.deviceID() + "\""));
    }

    @Test
    public void startUpAnswerWithoutItsHeaderIsRefused() {
        remoteConfigServer(true);
        // A plain body without the expected header is refused, and the dialog shows 301.
        answer = "configuration";
        SplashScreen screen = start(new Intent());
        assertEquals(String.format(screen.getDecodedText(), 301), message(awaitDialog(null)));
    }

    @Test
    public void unreachableServerOffersTryAgainAndServerInfo() {
        remoteConfigServer(true);
        // The URL is built before stopping the server, so every request to it fails.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.stop(0);
        SplashScreen screen = start(new Intent());
        AlertDialog dialog = awaitDialog(null);
        assertEquals("Try again", text(dialog, DialogInterface.BUTTON_POSITIVE));
        assertEquals("Server info", text(dialog, DialogInterface.BUTTON_NEGATIVE));
        // Server info opens the info URL from remote config and closes the app.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The opened URL is the server URL from Remote Config.
        assertEquals(url, open.getDataString());
        assertTrue(screen.isFinishing());
    }

    private SplashScreen launchChecked(Intent intent) {
        // Behind the gate: the native stand-in is configured by the test, the start-up ends at its
        // error (no server), then the launch check runs as after a configuration that answered 200.
        NativeTestState.configure(new BasicMessageChannel(null, null, null));
        SplashScreen screen = start(intent);
        // Waits for the start-up error dialog first, because no server is configured yet.
        awaitDialog(null);
        // Only now points Remote Config at the server, so the first recorded request belongs to
        // the launch check.
        remoteConfigServer(true);
        n4_2.a(screen, new DispatchingCallback(screen, 2));
        return screen;
    }

    @Test
    public void launchAnswer200RoutesToTheVideoList() {
        SplashScreen screen = launchChecked(new Intent());
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FlutterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // requests.get(0) is the launch request, since the start-up check sent none; its body
        // starts with action 2.
        assertTrue(requests.get(0), requests.get(0).startsWith("POST {\"action\":2,"));
    }

    @Test
    public void launchAnswer200WithALinkRoutesToTheDeepLinkScreen() {
        // The "chd" and "client" extras are forwarded as "videos" and "client" to the deep-link
        // screen.
        Intent intent = new Intent().putExtra("chd", "{\"title\":\"Clip\"}").putExtra("client", "web");
        SplashScreen screen = launchChecked(intent);
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FlutterActivityDelegate.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"title\":\"Clip\"}", next.getStringExtra("videos"));
        assertEquals("web", next.getStringExtra("client"));
    }

    @Test
    public void failedLaunchCheckShowsItsErrorAndTriesAgain() {
        status = 500;
        SplashScreen screen = launchChecked(new Intent());
        // The start-up error dialog is still the latest one, so the wait below looks for a newer
        // dialog.
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        AlertDialog dialog = awaitDialog(first);
        assertNotNull(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Try again", text(dialog, DialogInterface.BUTTON_POSITIVE));
        // A failed check starts no activity.
        assertTrue(shadowOf(screen).peekNextStartedActivity() == null);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Try again sends a second request, after the first failed launch request.
        await(() -> requests.size() == 2);
    }
}
