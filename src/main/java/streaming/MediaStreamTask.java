/*
 * Runs on an executor to answer one streaming request: it reads the requested byte window of the
 * media file into memory and sends it with headers built from the request and the full media size.
 * On any exception it sends an error response instead. If the executor is an ExecutorService, it
 * is shut down afterwards whether or not the send succeeded.
 */
package streaming;

import java.io.RandomAccessFile;
import java.net.Socket;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;
import io.flutter.plugin.common.Media;
import media.server.StreamServer;

/**
 * Kind 2: sends one window of a local media file to the server's client: contentLength bytes from
 * rangeStart (206 with a range, else 200), then shuts the request's executor down.
 */
public final class MediaStreamTask implements Runnable {
    public final Media media;
    public final StreamServer server;
    public final PlatformViewsChannel request;
    public final Executor executor;
    public final int kind;

    public MediaStreamTask(Media media, StreamServer server, PlatformViewsChannel request, Executor executor, int kind) {
        this.media = media;
        this.server = server;
        this.request = request;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        Socket socket = (Socket) server.socket;
        try (RandomAccessFile file = new RandomAccessFile(media.getPath(), "r")) {
            // With no range the window starts at byte 0.
            long start = request.getHasRange() ? request.getRangeStart() : 0L;
            // Clamped to the bytes left after start and never negative; e.g. a 1000-byte file with
            // start 900 and contentLength 500 gives min(500, 100) = 100 bytes, and a start past
            // the end gives 0.
            int length = (int) Math.max(0L, Math.min(request.getContentLength(), file.length() - start));
            byte[] data = new byte[length];
            file.seek(start);
            file.readFully(data);
            StreamServer.sendResponse(socket, data, StreamServer.buildResponseHeaders(request, media.getSize()));
        } catch (Exception e) {
            // An exception from opening, reading or sending turns into an error response on the
            // same socket and does not propagate.
            StreamServer.sendErrorResponse(socket, 10);
        } finally {
            // shutdown stops the executor from taking new tasks once this one ends; an executor
            // that is not an ExecutorService is left as it is.
            if (executor instanceof ExecutorService) {
                ((ExecutorService) executor).shutdown();
            }
        }
    }
}
