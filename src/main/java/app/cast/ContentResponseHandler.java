/*
 * Answers a waiting stream-server client with content fetched over HTTP, acting as the callback
 * for that fetch. A failed fetch, an unsuccessful status, a missing body or an exception each ends
 * in an error response with a numeric code on the server's socket. MP4 bodies are passed through
 * with headers built from the request channel and the stored size. Any other body is treated as
 * subtitle text, converted to WebVTT and sent with WebVTT headers.
 */
package app.cast;

import callbacks.ResponseCallback;

import checks.NullChecks;

import http.HttpResponse;
import http.ResponseBody;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.Socket;

import kotlin.io.CloseableKt;

import media.server.StreamServer;

import text.Encodings;

import ui.animation.config.ParserFactory;

public final class ContentResponseHandler implements ResponseCallback {

    /**
     * Holds the client socket that every reply and error is written to.
     */
    public final StreamServer httpResponder;

    /**
     * Supplies the content type that picks the MP4 or subtitle path, and the values for the MP4
     * headers.
     */
    public final PlatformViewsChannel request;

    /**
     * Holds the size used in the MP4 headers; the subtitle path overwrites it with the upstream
     * length.
     */
    public final PlatformChannel stream;

    public ContentResponseHandler(StreamServer streamServer, PlatformViewsChannel contentRequest, PlatformChannel stream) {
        this.httpResponder = streamServer;
        this.request = contentRequest;
        this.stream = stream;
    }

    @Override
    public final void onFailure() {
        // The fetch did not complete, so the client gets error code 15.
        StreamServer.sendErrorResponse((Socket) this.httpResponder.socket, 15);
    }

    @Override
    public final void onResponse(HttpResponse httpResponse) {
        boolean failed;
        StreamServer streamServer = this.httpResponder;

        if (httpResponse != null) {
            try {
                PlatformViewsChannel channel = this.request;
                PlatformChannel platformChannel = this.stream;

                if (!httpResponse.isSuccessful()) {
                    // A non-success status answers code 13 and returns before the body is read.
                    StreamServer.sendErrorResponse((Socket) streamServer.socket, 13);
                    return;
                }

                ResponseBody responseBody = httpResponse.body;
                // A missing body leaves the bytes null, which falls through to error code 14
                // below.
                byte[] bodyBytes = responseBody != null ? responseBody.bytes() : null;
                if (bodyBytes != null) {
                    boolean isMp4 = NullChecks.areEqual(channel.getContentType(), "video/mp4");
                    // A failure while answering is reported to the client as error 14.
                    try {
                        if (isMp4) {
                            StreamServer.sendResponse((Socket) streamServer.socket, bodyBytes, StreamServer.buildResponseHeaders(channel, platformChannel.getSize()));
                        } else {
                            ParserFactory parserFactory = new ParserFactory(20);
                            InputStreamReader inputStreamReader = new InputStreamReader(new ByteArrayInputStream(bodyBytes), Encodings.UTF_8);
                            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                            String asText;
                            // The reader is closed on both paths; on failure, closeFinally keeps
                            // the original throwable and adds any close error to it as suppressed.
                            try {
                                asText = parserFactory.toWebVtt(bufferedReader);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(bufferedReader, th);
                                }
                            }
                            CloseableKt.closeFinally(bufferedReader, null);
                            if (asText != null) {
                                // The upstream Content-Length is stored on the response, although
                                // the converted text is what gets sent. A malformed value throws,
                                // and the catch below answers error 14.
                                String contentLength = httpResponse.header("Content-Length");
                                if (contentLength != null) {
                                    platformChannel.setSize(Long.parseLong(contentLength));
                                }
                                // The text is encoded to UTF-8, and its byte length, not its
                                // character count, goes into the headers; for example, ten ASCII
                                // characters plus one two-byte character give 12.
                                StreamServer.sendResponse((Socket) streamServer.socket, asText.getBytes(Encodings.UTF_8), StreamServer.buildVttHeaders(asText.getBytes(Encodings.UTF_8).length));
                            }
                        }
                    } catch (Exception answerFailed) {
                        StreamServer.sendErrorResponse((Socket) streamServer.socket, 14);
                    }
                    return;
                }
                failed = true;
            } catch (Exception unused) {
                failed = true;
            }
        } else {
            failed = true;
        }

        if (failed) {
            StreamServer.sendErrorResponse((Socket) streamServer.socket, 14);
        }
    }
}
