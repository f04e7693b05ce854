/*
 * Runs the app's stream server inside Robolectric and talks to it over raw sockets. setUp starts
 * the service, waits for its start broadcast and reads the port from the application's serverUrl.
 * Local media comes from a fake provider under the media authority, backed by temporary files.
 * Remote streams come from a stream_url row pointing at a JDK HttpServer. Each exchange runs the
 * client on a worker thread while the test thread idles the main looper, so work posted to the
 * main thread during a request still runs.
 */
package media.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import app.cast.StreamUrlDatabase;

import com.sun.net.httpserver.HttpServer;

import io.flutter.app.FlutterApplication;
import io.flutter.embedding.engine.plugins.service.ServiceAware;
import io.flutter.plugin.common.MessageCodec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowContentResolver;

/** The local stream server, started by ServiceAware and spoken to over 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class StreamServerTest {
    /**
     * Holds the files that addMedia writes; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Rows of the fake provider, keyed by _id as a string, because the provider looks rows up by
     * its first selection argument.
     */
    private final Map<String, Object[]> mediaRows = new HashMap<>();
    /**
     * One worker thread carries the socket client, which leaves the test thread free to idle the
     * main looper.
     */
    private final ExecutorService client = Executors.newSingleThreadExecutor();
    private ServiceController<ServiceAware> service;
    private FlutterApplication app;
    private int port;
    /**
     * Set only by the relay test, so tearDown stops it only when it is non-null.
     */
    private HttpServer upstream;

    @Before
    public void setUp() throws Exception {
        app = (FlutterApplication) RuntimeEnvironment.getApplication();
        // MediaStore's authority is media, so the server's MediaStore queries reach MediaProvider
        // below.
        ShadowContentResolver.registerProviderInternal("media", new MediaProvider());
        // Runs onCreate and then onStartCommand with flags 0 and start id 1.
        service = Robolectric.buildService(ServiceAware.class, new Intent("START_SERVER")).create().startCommand(0, 1);
        Intent started = null;
        long deadline = System.currentTimeMillis() + 5000;
        // Polls every 10 ms for up to 5 s, filtering a copy of the broadcast list for
        // SERVER_STARTED.
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            started = new ArrayList<>(shadowOf(app).getBroadcastIntents()).stream()
                    .filter(intent -> "SERVER_STARTED".equals(intent.getAction())).findFirst().orElse(null);
        }
        // If no broadcast arrived before the deadline, started is null and this line fails with a
        // NullPointerException.
        assertEquals(app.serverUrl, started.getStringExtra("localhost"));
        assertTrue(app.serverUrl.startsWith("http://"));
        port = Integer.parseInt(app.serverUrl.substring(app.serverUrl.lastIndexOf(':') + 1));
    }

    @After
    public void tearDown() {
        service.destroy();
        // shutdownNow interrupts a client that is still waiting for a reply.
        client.shutdownNow();
        if (upstream != null) {
            upstream.stop(0);
        }
    }

    @Test
    public void rangeOfAMediaStoreVideoAndItsHeaders() throws Exception {
        byte[] video = new byte[1000];
        for (int i = 0; i < video.length; i++) {
            // The cast keeps the low 8 bits, so byte 256 holds 0 again; any slice can still be
            // checked against the array.
            video[i] = (byte) i;
        }
        addMedia(7, "clip.mp4", "video/mp4", video);

        // The range 100-109 is inclusive and covers 10 bytes, which gives Content-Length 10 and
        // Content-Range 100-109/1000.
        String reply = exchange("GET /mp4/7.mp4 HTTP/1.1\r\nHost: x\r\nRange: bytes=100-109\r\n\r\n");
        assertTrue(reply, reply.startsWith("HTTP/1.1 206 Partial Content\r\n"));
        assertTrue(reply, reply.contains("Content-Range: bytes 100-109/1000\r\n"));
        assertTrue(reply, reply.contains("Content-Length: 10\r\n"));
        // Both sides are decoded as ISO-8859-1, which maps each byte to one char, so this compares
        // video[100..109] byte for byte.
        assertEquals(new String(video, 100, 10, StandardCharsets.ISO_8859_1), body(reply));

        // HEAD gets a full 200 with the file's type and length but an empty body.
        String head = exchange("HEAD /mp4/7.mp4 HTTP/1.1\r\n\r\n");
        assertTrue(head, head.startsWith("HTTP/1.1 200 OK\r\n"));
        assertTrue(head, head.contains("Content-Type: video/mp4\r\n"));
        assertTrue(head, head.contains("Content-Length: 1000\r\n"));
        assertEquals("", body(head));
    }

    @Test
    public void srtFileIsServedAsWebVtt() throws Exception {
        // The last cue has no blank line after it; "é" takes two bytes.
        String srt = "1\r\n00:00:01,000 --> 00:00:02,500\r\nCafé\r\n\r\n2\r\n00:00:03,000 --> 00:00:04,000\r\nBye";
        addMedia(9, "film.srt", "application/x-subrip", srt.getBytes(StandardCharsets.UTF_8));

        String reply = exchange("GET /srt/9.vtt HTTP/1.1\r\n\r\n");
        // Expected conversion: a WEBVTT line and a blank line come first, CRLF becomes LF and the
        // comma before the milliseconds becomes a dot. Both cues, the last one included, end in a
        // blank line.
        String vtt = "WEBVTT\n\n1\n00:00:01.000 --> 00:00:02.500\nCafé\n\n2\n00:00:03.000 --> 00:00:04.000\nBye\n\n";
        byte[] vttBytes = vtt.getBytes(StandardCharsets.UTF_8);
        assertTrue(reply, reply.startsWith("HTTP/1.1 200 OK\r\nContent-Type: text/vtt"));
        // Content-Length counts UTF-8 bytes, so é adds one more than the character count.
        assertTrue(reply, reply.contains("Content-Length: " + vttBytes.length + "\r\n"));
        assertEquals(new String(vttBytes, StandardCharsets.ISO_8859_1), body(reply));
    }

    @Test
    public void malformedRequestsGetTheirErrorNumber() throws Exception {
        // Each rejected request gets a status line whose reason ends in a space, no headers, and a
        // body "Error #n". Here n is 2 for HTTP/1.0, 3 for POST, 4 for an empty id and 11 for a
        // path with no id segment.
        assertEquals("HTTP/1.1 400 BAD REQUEST \r\n\r\nError #2", exchange("GET /mp4/7.mp4 HTTP/1.0\r\n\r\n"));
        assertEquals("HTTP/1.1 400 BAD REQUEST \r\n\r\nError #3", exchange("POST /mp4/7.mp4 HTTP/1.1\r\n\r\n"));
        assertEquals("HTTP/1.1 400 BAD REQUEST \r\n\r\nError #4", exchange("GET /mp4/.mp4 HTTP/1.1\r\n\r\n"));
        assertEquals("HTTP/1.1 400 BAD REQUEST \r\n\r\nError #11", exchange("GET /mp4 HTTP/1.1\r\n\r\n"));
        // A known path whose file is gone from MediaStore.
        assertEquals("HTTP/1.1 400 BAD REQUEST \r\n\r\nError #8", exchange("GET /mp4/404.mp4 HTTP/1.1\r\n\r\n"));
    }

    @Test
    public void remoteStreamAndSubtitleAreRelayed() throws Exception {
        // Twenty bytes in all; the upstream handler ignores Range and always sends the five bytes
        // from offset 2, "23456".
        byte[] movie = "0123456789abcdefghij".getBytes(StandardCharsets.ISO_8859_1);
        // The map is written on the HttpServer's thread and read by the test thread, hence a
        // concurrent map.
        Map<String, String> seen = new ConcurrentHashMap<>();
        // Port 0 lets the OS pick a free port, which is read back from getAddress when base is
        // built.
        upstream = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        upstream.createContext("/movie", exchange -> {
            seen.put("range", exchange.getRequestHeaders().getFirst("Range"));
            seen.put("token", exchange.getRequestHeaders().getFirst("X-Token"));
            seen.put("agent", exchange.getRequestHeaders().getFirst("User-Agent"));
            // Declares exactly five bytes, which matches the write that follows.
            exchange.sendResponseHeaders(206, 5);
            exchange.getResponseBody().write(movie, 2, 5);
            exchange.close();
        });
        upstream.createContext("/subs", exchange -> {
            byte[] srt = "5\n00:01:00,000 --> 00:01:01,000\nRelayed\n\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, srt.length);
            exchange.getResponseBody().write(srt);
            exchange.close();
        });
        upstream.start();
        String base = "http://127.0.0.1:" + upstream.getAddress().getPort();

        // The server finds this row by uid 42. The headers column holds a JSON object of extra
        // request headers. Size 20 is the only source of the total in Content-Range, because the
        // upstream reply carries none.
        ContentValues row = new ContentValues();
        row.put("uid", "42");
        row.put("url", base + "/movie");
        row.put("headers", "{\"X-Token\":\"secret\"}");
        row.put("userAgent", "TestAgent/1");
        row.put("size", movie.length);
        row.put("times", 1);
        try (StreamUrlDatabase db = new StreamUrlDatabase(app)) {
            db.getWritableDatabase().insert("stream_url", null, row);
        }

        // The Range header is passed upstream unchanged, as the seen map confirms, and the five
        // upstream bytes come back as a 206 reply.
        String reply = exchange("GET /stream/42.mp4 HTTP/1.1\r\nRange: bytes=2-6\r\n\r\n");
        assertTrue(reply, reply.startsWith("HTTP/1.1 206 Partial Content\r\n"));
        assertTrue(reply, reply.contains("Content-Range: bytes 2-6/20\r\n"));
        assertEquals("23456", body(reply));
        assertEquals("bytes=2-6", seen.get("range"));
        assertEquals("secret", seen.get("token"));
        assertEquals("TestAgent/1", seen.get("agent"));

        // The cast screen's subtitle track points at /sub/ with the upstream URL encoded in it.
        MessageCodec subtitle = new MessageCodec();
        // Its standard Base64 holds "/" or "+" whatever the port, so the encoding must stay one segment.
        subtitle.setUrl(base + "/subs?t=???~~~>>>");
        // The track's content id is a full URL on the local server; cutting off the serverUrl
        // prefix leaves the path for the raw request.
        String trackUrl = subtitle.getMediaTrack(1, app.serverUrl).getContentId();
        String path = trackUrl.substring(app.serverUrl.length());
        // The upstream SRT, which has LF line ends, comes back converted just like a local file.
        String vtt = exchange("GET " + path + " HTTP/1.1\r\n\r\n");
        assertTrue(vtt, vtt.startsWith("HTTP/1.1 200 OK\r\nContent-Type: text/vtt"));
        assertEquals("WEBVTT\n\n5\n00:01:00.000 --> 00:01:01.000\nRelayed\n\n", body(vtt));
    }

    /**
     * Writes the content to a temporary file and records the provider row for id, in the cursor's
     * column order: id, path, display name, MIME type and byte length.
     */
    private void addMedia(long id, String name, String mime, byte[] content) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), content);
        mediaRows.put(String.valueOf(id), new Object[]{id, file.getPath(), name, mime, (long) content.length});
    }

    /** Sends one request to the server and reads the whole reply, running the main looper meanwhile. */
    private String exchange(String request) throws Exception {
        // Reading stops only when the server closes the connection, so the whole reply, headers
        // and body, ends up in one array.
        Future<byte[]> reply = client.submit(() -> {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                OutputStream out = socket.getOutputStream();
                out.write(request.getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                InputStream in = socket.getInputStream();
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    all.write(buffer, 0, n);
                }
                return all.toByteArray();
            }
        });
        // The main looper is idled every 5 ms for up to 10 s. get then waits one more second and
        // throws TimeoutException if the reply is still unfinished.
        long deadline = System.currentTimeMillis() + 10000;
        while (!reply.isDone() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return new String(reply.get(1, TimeUnit.SECONDS), StandardCharsets.ISO_8859_1);
    }

    private static String body(String reply) {
        // Returns everything after the first blank line. If the reply has no blank line, indexOf
        // gives -1 and the reply is returned from index 3.
        return reply.substring(reply.indexOf("\r\n\r\n") + 4);
    }

    /** MediaStore's files table, as far as the server reads it: one row per _id. */
    private class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "mime_type", "_size"});
            Object[] row = mediaRows.get(selectionArgs[0]);
            if (row != null) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
