/*
 * Puts several tasks behind one Runnable, chosen by kind. The Context-and-Socket constructor sets
 * kind 4, so run reads one HTTP request from the socket and parses the request line and headers
 * into a PlatformViewsChannel. It answers bad requests with numbered 400 replies and posts a good
 * request to the main thread. streamMedia clamps the requested byte range against a
 * PlatformChannel source and queues a fetch whose response goes to a ContentResponseHandler. The
 * static helpers build header blocks and write bytes to a socket before closing it.
 */
package media.server;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.bridge.MultiTypeAdapter;
import app.cast.ContentResponseHandler;
import app.cast.StreamUrlDatabase;
import app.media.TaskDispatcher;

import callbacks.ServerCallback;

import checks.EqualityChecks;

import com.google.android.gms.internal.cast.u_2;
import com.google.gson.Gson;

import dispatch.Dispatcher;

import dispatchbase.BaseDispatcher;
import dispatchbase.DispatchTarget;

import http.CachePolicy;
import http.CachePolicyBuilder;
import http.ClientConfig;
import http.ConfiguredClient;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import netutils.NetworkUtils;

import networking.Request;
import networking.RequestBuilder;

import requestqueue.RequestQueue;

import session.SessionDispatcher;

import splash.startup.CancelAction;

import streams.DelayHelper;

import text.Encodings;
import text.RegexMatch;
import text.StringUtils;

public final class StreamServer implements Runnable {

    /**
     * The fields serve both modes. In socket mode, context holds the Android Context and socket
     * holds the client socket. The four-argument constructor instead stores a dispatcher in
     * context, a DispatchTarget in socket and the ProxyAdapter in source.
     */
    public final Object context;
    public Object source;
    public final Object socket;
    public final int kind;

    public StreamServer(Context context, Socket s) {
        this.kind = 4;
        this.context = context;
        this.socket = s;
    }

    /**
     * Unlike buildResponseHeaders, the TTML and VTT builders always answer 200 and take
     * Content-Length directly from streamSize. The closing empty line ends the header block so the
     * body can follow.
     */
    public static byte[] buildTtmlHeaders(long streamSize) {
        String str = "Content-Length: " + streamSize + "\r\n";
        String str2 = "HTTP/1.1 200 OK\r\nContent-Type: application/ttml+xml;charset=utf-8\r\nAccept-Ranges: bytes\r\n" + str + "Access-Control-Allow-Origin: *\r\nServer: ExampleStreamHost\r\n\r\n";
        byte[] bytes = str2.getBytes(Encodings.CHARSET);
        return bytes;
    }

    public static byte[] buildVttHeaders(long streamSize) {
        String str = "Content-Length: " + streamSize + "\r\n";
        String str2 = "HTTP/1.1 200 OK\r\nContent-Type: text/vtt;charset=utf-8\r\nAccept-Ranges: bytes\r\n" + str + "Access-Control-Allow-Origin: *\r\nServer: ExampleStreamHost\r\n\r\n";
        byte[] bytes = str2.getBytes(Encodings.CHARSET);
        return bytes;
    }

    /**
     * Sends 206 with Content-Range when a range is set, otherwise 200. Content-Length comes from
     * the request object, not from streamSize. For example, range 0 to 2999999 of 10000000 gives
     * "bytes 0-2999999/10000000" with length 3000000.
     */
    public static byte[] buildResponseHeaders(PlatformViewsChannel request, long streamSize) {
        StringBuilder sb = new StringBuilder();
        if (request.getHasRange()) {
            sb.append("HTTP/1.1 206 Partial Content\r\n");
            sb.append("Content-Type: " + request.getContentType() + "\r\n");
            sb.append("Accept-Ranges: bytes\r\n");
            sb.append("Content-Length: " + request.getContentLength() + "\r\n");
            sb.append("Content-Range: bytes " + request.getRangeStart() + "-" + request.getRangeEnd() + "/" + streamSize + "\r\n");
        } else {
            sb.append("HTTP/1.1 200 OK\r\n");
            sb.append("Content-Type: " + request.getContentType() + "\r\n");
            sb.append("Content-Length: " + request.getContentLength() + "\r\n");
        }
        sb.append("Access-Control-Allow-Origin: *\r\nServer: ExampleStreamHost\r\n\r\n");
        String str = sb.toString();
        byte[] bytes = str.getBytes(Encodings.CHARSET);
        return bytes;
    }

    /**
     * Sends the 400 status line followed directly by a blank line and "Error #" plus the code. The
     * whole string goes out as data with no headers, and the socket is then closed.
     */
    public static void sendErrorResponse(Socket socket, int i) {
        String str = "HTTP/1.1 400 BAD REQUEST \r\n\r\nError #" + i;
        Charset charset = Encodings.CHARSET;
        byte[] bytes = str.getBytes(charset);
        sendResponse(socket, bytes, (byte[]) null);
    }

    /**
     * Writes headers before data, skipping whichever is null, and closes the socket and its stream
     * on every path. An Exception while writing is swallowed after closing; any other Throwable,
     * or a failure while closing, is rethrown unchecked through sneakyThrow.
     */
    public static void sendResponse(Socket socket, byte[] data, byte[] headers) {
        try {
            OutputStream outStream = null;
            try {
                outStream = socket.getOutputStream();
                if (headers != null && outStream != null) {
                    outStream.write(headers);
                }
                if (data != null && outStream != null) {
                    outStream.write(data);
                }
            } catch (Exception e) {
                socket.close();
                if (outStream != null) {
                    outStream.close();
                }
                return;
            } catch (Throwable th) {
                socket.close();
                if (outStream != null) {
                    outStream.close();
                }
                throw th;
            }
            socket.close();
            if (outStream != null) {
                outStream.close();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Normalizes the range to a window of at most 3,000,000 bytes inside the source's size, then
     * fetches it. For a 10,000,000-byte source and a start of 9,500,000 with no end, the end
     * becomes 12,499,999 and is clamped to 9,999,999, so the Content-Length is 500,000.
     */
    public final void streamMedia(PlatformViewsChannel serverResponse, PlatformChannel client) {
        if (serverResponse.getHasRange()) {
            if (serverResponse.getRangeStart() == 0 && serverResponse.getRangeEnd() == 0) {
                // A 0-0 range, which run produces for "bytes=0-" or for a range header it cannot
                // parse, becomes the first window, bytes 0 to 2999999.
                serverResponse.setRangeEnd(2999999L);
            }
            if (serverResponse.getRangeStart() < 0) {
                serverResponse.setRangeStart(0L);
            }
            if (serverResponse.getRangeEnd() < 0) {
                serverResponse.setRangeStart(0L);
                serverResponse.setRangeEnd(2999999L);
            }
            if (serverResponse.getRangeStart() > 0) {
                // A start more than two bytes past the source size falls back to the first window.
                if (serverResponse.getRangeStart() - 2 > client.getSize()) {
                    serverResponse.setRangeStart(0L);
                    serverResponse.setRangeEnd(2999999L);
                }
                if (serverResponse.getRangeStart() == client.getSize()) {
                    // A start exactly at the size moves back to the last two bytes, so for a
                    // 1000-byte source the range becomes 998-999.
                    serverResponse.setRangeStart(client.getSize() - 2);
                    serverResponse.setRangeEnd(client.getSize() - 1);
                }
                if (serverResponse.getRangeEnd() == 0) {
                    serverResponse.setRangeEnd(serverResponse.getRangeStart() + 2999999);
                }
            }
            if (serverResponse.getRangeEnd() > 0) {
                // The end is clamped to the last byte, and then the window is capped at 3,000,000
                // bytes. If clamping left the start past the end, the start is pulled back to
                // 2999999 before the end, floored at 0.
                if (serverResponse.getRangeEnd() >= client.getSize()) {
                    serverResponse.setRangeEnd(client.getSize() - 1);
                }
                if (serverResponse.getRangeEnd() - serverResponse.getRangeStart() > 2999999) {
                    serverResponse.setRangeEnd(serverResponse.getRangeStart() + 2999999);
                }
                if (serverResponse.getRangeStart() > serverResponse.getRangeEnd()) {
                    if (serverResponse.getRangeEnd() - 2999999 < 0) {
                        serverResponse.setRangeStart(0L);
                    } else {
                        serverResponse.setRangeStart(serverResponse.getRangeEnd() - 2999999);
                    }
                }
            }
        } else {
            // A request without a Range header is still fetched as the first window.
            serverResponse.setHasRange(true);
            serverResponse.setRangeStart(0L);
            serverResponse.setRangeEnd(2999999L);
        }
        // Only video/mp4 keeps its range; other types are fetched without a Range header and
        // report a fixed Content-Length of 500000. For mp4 the length is end - start + 1, so
        // 0-2999999 gives 3000000.
        if (!EqualityChecks.areEqual(serverResponse.getContentType(), "video/mp4")) {
            serverResponse.setHasRange(false);
            serverResponse.setRangeStart(0L);
            serverResponse.setContentLength(500000L);
        } else {
            serverResponse.setContentLength((serverResponse.getRangeEnd() - serverResponse.getRangeStart()) + 1);
        }
        // Each call creates a new cached thread pool and hands it to the request as its executor.
        ExecutorService executorService = Executors.newCachedThreadPool();
        String url = client.getUrl();
        RequestBuilder reqBuilder = new RequestBuilder(url);
        ClientConfig httpClient = NetworkUtils.getExoPlayerHttpClient();
        reqBuilder.httpClient = new ConfiguredClient(httpClient);
        // The source's own user agent is used when non-empty; otherwise the default for this
        // Context is used.
        if (client.getUserAgent().length() > 0) {
            reqBuilder.userAgent = client.getUserAgent();
        } else {
            reqBuilder.userAgent = NetworkUtils.getUserAgent((Context) this.context);
        }
        HashMap hashMap = reqBuilder.headers;
        // After the mp4 check, only video requests still have hasRange, so only they send a header
        // such as bytes=0-2999999. Each header list skips a value it already holds.
        if (serverResponse.getHasRange()) {
            String str = "bytes=" + serverResponse.getRangeStart() + "-" + serverResponse.getRangeEnd();
            List list = (List) hashMap.get("Range");
            if (list == null) {
                list = new ArrayList();
                hashMap.put("Range", list);
            }
            if (!list.contains(str)) {
                list.add(str);
            }
        }
        // The source's extra headers are a JSON object string that Gson parses into a map. Each
        // value is read as a String and added to its header's list unless already there.
        if (client.getHeaders().length() > 0) {
            Map hashMap2 = new HashMap();
            Object fromJson = new Gson().fromJson(client.getHeaders(), hashMap2.getClass());
            Map map = (Map) fromJson;
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String str2 = (String) entry.getKey();
                    String str3 = (String) entry.getValue();
                    List list2 = (List) hashMap.get(str2);
                    if (list2 == null) {
                        list2 = new ArrayList();
                        hashMap.put(str2, list2);
                    }
                    if (!list2.contains(str3)) {
                        list2.add(str3);
                    }
                }
            }
        }
        reqBuilder.executor = executorService;
        CachePolicyBuilder cachingStrategy = new CachePolicyBuilder();
        cachingStrategy.noCache = true;
        reqBuilder.cachePolicy = new CachePolicy(cachingStrategy);
        Request request = new Request(reqBuilder);
        ContentResponseHandler responseHandler = new ContentResponseHandler(this, serverResponse, client);
        request.responseMode = 4;
        request.responseListener = responseHandler;
        RequestQueue.getInstance().addRequest(request);
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 come from the four-argument constructor and only pass this object, wrapped
        // in a task, to the dispatcher held in context. Kinds 0 and 1 treat it as a Dispatcher,
        // and kinds 2 and 3 as a SessionDispatcher.
        int kind = this.kind;
        Object target = this.context;
        switch (kind) {
            case 0:
                ((Dispatcher) target).execute(new u_2(this, 11));
                return;
            case 1:
                ((Dispatcher) target).execute(new MultiTypeAdapter(this, 17));
                return;
            case 2:
                ((SessionDispatcher) target).execute(new ServerCallback(this));
                return;
            case 3:
                ((SessionDispatcher) target).execute(new u_2(this, 12));
                return;
            default:
                this.source = new StreamUrlDatabase((Context) target);
                Object socket = this.socket;
                try {
                    byte[] buffer = new byte[8192];
                    // Only what a single read returns, at most 8192 bytes, is parsed; arrayList is
                    // then read as the request's lines in order.
                    int read = ((Socket) socket).getInputStream().read(buffer, 0, 8192);
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer, 0, read);
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    ArrayList arrayList = new ArrayList();
                    DelayHelper.forEachLine(bufferedReader, new CancelAction(arrayList, 3));
                    // The error codes are 1 for no lines, 2 when the first line lacks HTTP/1.1, 3
                    // for POST, 4 for an empty uid, and 11 for any exception while handling the
                    // request.
                    if (arrayList.isEmpty()) {
                        sendErrorResponse((Socket) socket, 1);
                    } else if (!StringUtils.contains((CharSequence) arrayList.get(0), "HTTP/1.1", false)) {
                        sendErrorResponse((Socket) socket, 2);
                    } else {
                        PlatformViewsChannel client = new PlatformViewsChannel();
                        int index = 0;
                        for (Object item : arrayList) {
                            int nextIndex = index + 1;
                            // Guards against the counter wrapping past Integer.MAX_VALUE.
                            if (index < 0) {
                                throw new ArithmeticException("Index overflow has happened.");
                            }
                            String line = (String) item;
                            if (index == 0) {
                                // Request line: method, path and protocol
                                List strList = StringUtils.split(line, new String[]{" "});
                                client.setMethod((String) strList.get(0));
                                Uri uri = Uri.parse("http://localhost" + strList.get(1));
                                String path = uri.getPath();
                                if (path != null) {
                                    List pathParts = StringUtils.split(path, new String[]{"/"});
                                    // After splitting on "/", part 1 picks the type and part 2,
                                    // cut at its first dot, becomes the uid. Parts "", "mp4",
                                    // "abc.mp4" give type MP4 and uid abc. An unknown part 1
                                    // leaves type and content type untouched.
                                    client.setUid((String) StringUtils.split((CharSequence) pathParts.get(2), new String[]{"."}).get(0));
                                    switch ((String) pathParts.get(1)) {
                                        case "stream":
                                            client.setContentType("video/mp4");
                                            client.setLocation("STREAM");
                                            client.setType("STREAM");
                                            break;
                                        case "sub":
                                            client.setContentType("text/vtt");
                                            client.setLocation("STREAM");
                                            client.setType("SUB");
                                            break;
                                        case "mp4":
                                            client.setContentType("video/mp4");
                                            client.setLocation("STORAGE");
                                            client.setType("MP4");
                                            break;
                                        case "vtt":
                                            client.setContentType("text/vtt");
                                            client.setLocation("STORAGE");
                                            client.setType("VTT");
                                            break;
                                        case "srt":
                                            client.setContentType("text/vtt");
                                            client.setLocation("STORAGE");
                                            client.setType("SRT");
                                            break;
                                        case "ttml":
                                            client.setContentType("application/ttml+xml");
                                            client.setLocation("storage");
                                            client.setType("TTML");
                                            break;
                                    }
                                }
                            } else if (EqualityChecks.areEqual(line, "") || !StringUtils.contains(line, ": ", false)) {
                            } else {
                                List<String> strList2 = StringUtils.split(line, new String[]{": "});
                                if (strList2.get(0).length() <= 0 || strList2.get(1).length() <= 0) {
                                } else {
                                    Map headers = client.getHeaders();
                                    String key = strList2.get(0).toLowerCase(Locale.ROOT);
                                    headers.put(key, strList2.get(1));
                                }
                            }
                            index = nextIndex;
                        }
                        if (EqualityChecks.areEqual(client.getMethod(), "POST")) {
                            sendErrorResponse((Socket) socket, 3);
                        } else if (client.getUid().length() == 0) {
                            sendErrorResponse((Socket) socket, 4);
                        } else {
                            String range = (String) client.getHeaders().get("range");
                            if (range != null) {
                                // The first pattern needs both offsets and reads bytes=100-200 as
                                // 100 and 200. The second pattern then takes the start alone, so
                                // bytes=500- gives start 500 and end 0, which streamMedia treats
                                // as an open end.
                                Pattern fullPattern = Pattern.compile("bytes=([0-9]+)-([0-9]+)$");
                                Matcher fullMatcher = fullPattern.matcher(range);
                                RegexMatch firstMatch = !fullMatcher.find(0) ? null : new RegexMatch(fullMatcher, range);
                                long rangeStart;
                                long rangeEnd;
                                if (firstMatch != null) {
                                    List groups = firstMatch.getGroupValues();
                                    if (groups.size() == 3) {
                                        rangeStart = Long.parseLong((String) groups.get(1));
                                        rangeEnd = Long.parseLong((String) groups.get(2));
                                    } else {
                                        rangeStart = 0L;
                                        rangeEnd = 0L;
                                    }
                                } else {
                                    rangeStart = 0L;
                                    rangeEnd = 0L;
                                }
                                // An open-ended range still yields its start offset
                                Pattern startPattern = Pattern.compile("bytes=([0-9]+)-");
                                Matcher startMatcher = startPattern.matcher(range);
                                RegexMatch matchResult = !startMatcher.find(0) ? null : new RegexMatch(startMatcher, range);
                                if (matchResult != null) {
                                    List groups = matchResult.getGroupValues();
                                    if (groups.size() == 2) {
                                        rangeStart = Long.parseLong((String) groups.get(1));
                                    }
                                }
                                // Both patterns capture only digits, so neither value can be
                                // negative here and any range header marks the request as ranged.
                                // A digit run too long for a long throws and ends in error 11.
                                if (rangeStart >= 0 && rangeEnd >= 0) {
                                    client.setHasRange(true);
                                    client.setRangeStart(rangeStart);
                                    client.setRangeEnd(rangeEnd);
                                }
                            }
                            // The parsed request is posted to the main thread's looper in a
                            // TaskDispatcher together with this server.
                            new Handler(Looper.getMainLooper()).post(new TaskDispatcher(client, 8, this));
                        }
                    }
                } catch (Exception e) {
                    sendErrorResponse((Socket) socket, 11);
                }
                return;
        }
    }

    public StreamServer(ProxyAdapter proxyAdapter, BaseDispatcher dispatcher, DispatchTarget target, int kind) {
        this.kind = kind;
        this.source = proxyAdapter;
        this.context = dispatcher;
        this.socket = target;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape undeclared. The RuntimeException
        // return is never produced; it only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
