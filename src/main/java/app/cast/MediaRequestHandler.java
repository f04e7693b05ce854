/*
 * Answers one stream-server request once its media record is resolved, choosing the reply by HTTP
 * method and by the type on the request channel. HEAD gets status and length headers only. A GET
 * of SRT, VTT or TTML sends the whole subtitle file, with SRT first converted to WebVTT. Any other
 * GET gets its byte range normalised on the channel and is handed to a MediaStreamTask on a new
 * thread pool, which writes the body. Missing media and unsupported methods end in numeric error
 * responses.
 */
package app.cast;

import checks.NullChecks;

import handlers.MediaHandler;

import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;
import io.flutter.plugin.common.Media;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.io.CloseableKt;

import media.server.StreamServer;

import streaming.MediaStreamTask;

import streams.Streams;

import text.Encodings;

import ui.animation.config.ParserFactory;

public final class MediaRequestHandler implements MediaHandler {

    public final StreamServer httpResponder;

    public final PlatformViewsChannel request;

    public MediaRequestHandler(StreamServer streamServer, PlatformViewsChannel mediaRequest) {
        this.httpResponder = streamServer;
        this.request = mediaRequest;
    }

    /**
     * Does nothing; the reply is written only from handleRequest.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onBatch(List list) {
    }

    @Override
    public final void handleRequest(Media media) {
        try {
            StreamServer streamServer = this.httpResponder;
            if (media == null) {
                // With no media record for the request, the reply is error code 8.
                StreamServer.sendErrorResponse((Socket) streamServer.socket, 8);
                return;
            }
            PlatformViewsChannel channel = this.request;
            String method = channel.getMethod();
            if (NullChecks.areEqual(method, "HEAD")) {
                streamServer.getClass();
                String contentTypeLine = "Content-Type: " + channel.getContentType() + "\r\n";
                StringBuilder sb = new StringBuilder("Content-Length: ");
                sb.append(media.getSize());
                sb.append("\r\n");
                // The HEAD reply advertises byte ranges and the full media size as Content-Length,
                // with no body.
                String headers = "HTTP/1.1 200 OK\r\n" + contentTypeLine + "Accept-Ranges: bytes\r\n" + sb.toString()
                        + "Access-Control-Allow-Origin: *\r\nServer: ExampleCastHost\r\n\r\n";
                StreamServer.sendResponse((Socket) streamServer.socket, null, headers.getBytes(Encodings.UTF_8));
                return;
            }
            if (NullChecks.areEqual(method, "GET")) {
                streamServer.getClass();
                if (NullChecks.areEqual(channel.getType(), "SRT")) {
                    ParserFactory parserFactory = new ParserFactory(20);
                    FileInputStream fileInputStream = new FileInputStream(new File(media.getPath()));
                    InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, Encodings.UTF_8);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    String asText;
                    try {
                        // SRT is converted to WebVTT in memory; the reader is closed on both
                        // paths, and on failure any close error is added as suppressed.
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
                        StreamServer.sendResponse((Socket) streamServer.socket, asText.getBytes(Encodings.UTF_8), StreamServer.buildVttHeaders(asText.getBytes(Encodings.UTF_8).length));
                        return;
                    }
                    return;
                }
                if (NullChecks.areEqual(channel.getType(), "VTT")) {
                    FileInputStream vttStream = new FileInputStream(new File(media.getPath()));
                    try {
                        // VTT is sent byte for byte, with the media record's size in the headers
                        // rather than the count read.
                        StreamServer.sendResponse((Socket) streamServer.socket, Streams.readBytes(vttStream), StreamServer.buildVttHeaders(media.getSize()));
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(vttStream, th);
                        }
                    }
                    CloseableKt.closeFinally(vttStream, null);
                    return;
                }
                if (NullChecks.areEqual(channel.getType(), "TTML")) {
                    FileInputStream ttmlStream = new FileInputStream(new File(media.getPath()));
                    try {
                        StreamServer.sendResponse((Socket) streamServer.socket, Streams.readBytes(ttmlStream), StreamServer.buildTtmlHeaders(media.getSize()));
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(ttmlStream, th);
                        }
                    }
                    CloseableKt.closeFinally(ttmlStream, null);
                    return;
                }
                // Ranges are windowed to at most 3,000,000 bytes (end = start + 2,999,999,
                // inclusive). For a size of 10,000,000, a range of 0–0 becomes 0–2,999,999. A
                // start of 9,000,000 with no end becomes 9,000,000–11,999,999, which is then
                // clamped to an end of 9,999,999, a 1,000,000-byte window.
                if (channel.getHasRange()) {
                    if (channel.getRangeStart() == 0 && channel.getRangeEnd() == 0) {
                        channel.setRangeEnd(2999999L);
                    }
                    if (channel.getRangeStart() < 0) {
                        channel.setRangeStart(0L);
                    }
                    if (channel.getRangeEnd() < 0) {
                        // A negative end discards the whole requested range and falls back to the
                        // first window.
                        channel.setRangeStart(0L);
                        channel.setRangeEnd(2999999L);
                    }
                    if (channel.getRangeStart() > 0) {
                        // A start more than 2 past the end of the file restarts at the first
                        // window; a start exactly at the size serves the file's last 2 bytes
                        // instead.
                        if (channel.getRangeStart() - 2 > media.getSize()) {
                            channel.setRangeStart(0L);
                            channel.setRangeEnd(2999999L);
                        }
                        if (channel.getRangeStart() == media.getSize()) {
                            channel.setRangeStart(media.getSize() - 2);
                            channel.setRangeEnd(media.getSize() - 1);
                        }
                        if (channel.getRangeEnd() == 0) {
                            channel.setRangeEnd(channel.getRangeStart() + 2999999);
                        }
                    }
                    if (channel.getRangeEnd() > 0) {
                        if (channel.getRangeEnd() >= media.getSize()) {
                            channel.setRangeEnd(media.getSize() - 1);
                        }
                        if (channel.getRangeEnd() - channel.getRangeStart() > 2999999) {
                            channel.setRangeEnd(channel.getRangeStart() + 2999999);
                        }
                        // An end below the start moves the start down to one window before the
                        // end, or to 0; for example, 5,000,000–100 becomes 0–100.
                        if (channel.getRangeStart() > channel.getRangeEnd()) {
                            if (channel.getRangeEnd() - 2999999 < 0) {
                                channel.setRangeStart(0L);
                            } else {
                                channel.setRangeStart(channel.getRangeEnd() - 2999999);
                            }
                        }
                    }
                } else {
                    // A request with no range is treated as asking for the first window.
                    channel.setHasRange(true);
                    channel.setRangeStart(0L);
                    channel.setRangeEnd(2999999L);
                }
                // Only MP4 keeps the range: other types restart at 0 with the full media size as
                // length, while MP4 sends end − start + 1 bytes.
                if (!NullChecks.areEqual(channel.getType(), "MP4")) {
                    channel.setHasRange(false);
                    channel.setRangeStart(0L);
                    channel.setContentLength(media.getSize());
                } else {
                    channel.setContentLength((channel.getRangeEnd() - channel.getRangeStart()) + 1);
                }
                // Each GET creates its own cached pool, which is also passed to the task.
                Executor executor = Executors.newCachedThreadPool();
                executor.execute(new MediaStreamTask(media, streamServer, channel, executor, 2));
                return;
            }
            // Any method other than HEAD or GET gets error code 9.
            StreamServer.sendErrorResponse((Socket) streamServer.socket, 9);
        } catch (Throwable undeclared) {
            // Checked exceptions, such as those from file access, leave the method unwrapped
            // through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Passes checked exceptions on unchanged, without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
