/*
 * Runnable that packs many small jobs into one class: kind picks a branch, and that branch casts
 * first and second to the types it needs, so each caller must pair the kind with matching objects
 * or run() throws ClassCastException. Kinds 0 to 6 forward to measurement, bidding and ad-show
 * helpers, or complete a TaskCompletionSource with a produced value or an exception. Kind 7 runs
 * the accept loop of an HTTP server host and hands each connection to a StreamServer on the host's
 * executor. Any other kind answers a single media request for a StreamServer from MediaStore, a
 * stored stream URL, or a URL encoded in Base64.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import app.bridge.MultiTypeAdapter;
import app.callback.ServerStartListener;
import app.cast.MediaRequestHandler;
import app.cast.StreamUrlDatabase;
import app.dispatch.CallbackAdapter;
import app.loader.CursorQueryTask;
import app.loader.QueryTask;
import app.server.HttpServerHost;
import app.text.Encodings;
import media.server.StreamServer;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.io.CloseableKt;

public final class TaskDispatcher implements Runnable {
    /**
     * Values 0 to 7 each have their own case; every other value takes the media-request branch.
     */
    public final int kind;
    /**
     * Meaning and type depend on kind; kind 0 ignores it.
     */
    public final Object first;
    /**
     * Cast without checks in run(), so a value of the wrong type fails only when the task runs.
     */
    public final Object second;

    public TaskDispatcher(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Intent intent = (Intent) second;
                e1_2.a(intent);
                return;
            case 1:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) first;
                TaskCompletionSource placeholder = (TaskCompletionSource) second;
                MultiTypeAdapter typeAdapter = FirebaseMessaging.l;
                // An exception from a() is stored in the task instead of escaping run(), so
                // whoever waits on the task sees the failure.
                try {
                    placeholder.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception exception) {
                    placeholder.setException(exception);
                    return;
                }
            case 2:
                ResultProducer producer = (ResultProducer) first;
                TaskCompletionSource placeholder2 = (TaskCompletionSource) second;
                // Same pattern as kind 1: the produced value, or the exception thrown while
                // producing it, completes the task.
                try {
                    placeholder2.setResult(producer.produce());
                    return;
                } catch (Exception exception2) {
                    placeholder2.setException(exception2);
                    return;
                }
            case 3:
                BiddingBaseManager.b((BiddingBaseManager) first, (String) second);
                return;
            case 4:
                BiddingBaseManager.c((BiddingBaseManager) first, (BiddingSignals) second);
                return;
            case 5:
                ShowOperationState.a((ShowOperationState) first, (UnityAds.UnityAdsShowCompletionState) second);
                return;
            case 6:
                ShowOperationState.b((ShowOperationState) first, (String) second);
                return;
            case 7:
                HttpServerHost server = (HttpServerHost) first;
                ServerStartListener listener = (ServerStartListener) second;
                ServerSocket serverSocket = server.serverSocket;
                // If the socket was never created or is already closed, the method returns without
                // notifying the listener.
                if (serverSocket == null || serverSocket.isClosed()) return;
                listener.onStarted("http://" + server.host + ":" + server.port);
                // accept() blocks until a client connects, so this loop holds its thread until
                // another thread closes the socket; the exception that close raises is caught and
                // the loop condition then ends the loop.
                while (!serverSocket.isClosed()) {
                    try {
                        Socket socket = serverSocket.accept();
                        if (socket != null) {
                            ExecutorService executorService = server.executor;
                            // A connection is served only when the host has an executor, and each
                            // accepted socket gets its own StreamServer task.
                            if (executorService != null) {
                                executorService.submit(new StreamServer(server.context, socket));
                            }
                        }
                    } catch (Exception e) {
                        // a failed connection does not stop the server loop
                    }
                }
                return;
            default:
                PlatformViewsChannel requester = (PlatformViewsChannel) first;
                StreamServer streamServer = (StreamServer) second;
                // Requests whose location is not STREAM are looked up in MediaStore's external
                // files table by row id.
                if (!Objects.equals(requester.getLocation(), "STREAM")) {
                    Object obj = streamServer.context;
                    Uri contentUri = MediaStore.Files.getContentUri("external");
                    String str = "_id =? ";
                    String[] strArr = new String[1];
                    // The uid must parse as an int, or NumberFormatException escapes run();
                    // parsing normalises it, e.g. uid "007" becomes the selection argument "7".
                    int parseInt = Integer.parseInt(requester.getUid());
                    strArr[0] = String.valueOf(parseInt);
                    String[] strArr2 = {"_id", "_data", "_display_name", "mime_type", "_size"};
                    MediaRequestHandler callback = new MediaRequestHandler(streamServer, requester);
                    QueryTask loader = new CursorQueryTask((Context) obj, contentUri, strArr2, str, strArr, null);
                    // The query result reaches a MediaRequestHandler for this server and request
                    // through the adapter; start() begins the query.
                    loader.addListener(new CallbackAdapter(callback, 12));
                    loader.start();
                } else if (Objects.equals(requester.getContentType(), "video/mp4")) {
                    SQLiteOpenHelper openHelper = (StreamUrlDatabase) streamServer.source;
                    String uid = requester.getUid();
                    // Only the row with the highest times value for this uid is used.
                    String str2 = "SELECT * FROM stream_url WHERE uid = ? ORDER BY times DESC LIMIT 1";
                    PlatformChannel video = null;
                    Cursor cursor = null;
                    try {
                        cursor = openHelper.getReadableDatabase().rawQuery(str2, new String[]{uid});
                        try {
                            // With no matching row, video stays null and the request gets an error
                            // reply below.
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                video = new PlatformChannel();
                                String string = cursor.getString(cursor.getColumnIndex("uid"));
                                video.setUid(string);
                                String string2 = cursor.getString(cursor.getColumnIndex("url"));
                                video.setUrl(string2);
                                String string3 = cursor.getString(cursor.getColumnIndex("headers"));
                                video.setHeaders(string3);
                                String string4 = cursor.getString(cursor.getColumnIndex("userAgent"));
                                video.setUserAgent(string4);
                                video.setSize(cursor.getLong(cursor.getColumnIndex("size")));
                            }
                        } catch (Throwable data2) {
                            CloseableKt.closeFinally(cursor, data2);
                            throw data2;
                        }
                        CloseableKt.closeFinally(cursor, null);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // HEAD replies and error replies are written straight to the client's socket.
                    Object source = streamServer.socket;
                    if (video != null) {
                        String method = requester.getMethod();
                        // HEAD gets only headers: the status line, the request's content type,
                        // byte-range support, the stored size as Content-Length and a CORS header
                        // open to any origin, ending with the blank line that closes the header
                        // block.
                        if (Objects.equals(method, "HEAD")) {
                            StringBuilder sb = new StringBuilder();
                            String msg = "Content-Type: " + requester.getContentType() + "\r\n";
                            String contentLength = "Content-Length: " + video.getSize() + "\r\n";
                            sb.append("HTTP/1.1 200 OK\r\n");
                            sb.append(msg);
                            sb.append("Accept-Ranges: bytes\r\n");
                            sb.append(contentLength);
                            sb.append("Access-Control-Allow-Origin: *\r\n");
                            sb.append("Server: NovaTvServer\r\n\r\n");
                            // The header text is encoded with Encodings.DEFAULT and sent with no
                            // stream argument.
                            byte[] body = sb.toString().getBytes(Encodings.DEFAULT);
                            StreamServer.sendResponse((Socket) source, null, body);
                        } else if (Objects.equals(method, "GET")) {
                            // GET passes the request and the stored record, with its URL, headers,
                            // user agent and size, to streamMedia.
                            streamServer.streamMedia(requester, video);
                        } else {
                            // Any other method gets error response 6, the same reply as a missing
                            // record.
                            StreamServer.sendErrorResponse((Socket) source, 6);
                        }
                    } else {
                        StreamServer.sendErrorResponse((Socket) source, 6);
                    }
                } else {
                    PlatformChannel platformChannel = new PlatformChannel();
                    String uid2 = requester.getUid();
                    // The uid is URL-safe Base64 with no line wrapping, e.g. "YWJj" decodes to
                    // "abc"; input that is not valid Base64 throws IllegalArgumentException out of
                    // run().
                    byte[] decode = Base64.decode(uid2, Base64.URL_SAFE | Base64.NO_WRAP);
                    platformChannel.setUrl(new String(decode, Encodings.DEFAULT));
                    streamServer.streamMedia(requester, platformChannel);
                }
        }
    }
}
