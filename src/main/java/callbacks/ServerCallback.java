package callbacks;

import media.server.StreamServer;

/** The load listener StreamServer kind 2 hands to its dispatcher (library glue). */
public final class ServerCallback {
    public final StreamServer server;

    public ServerCallback(StreamServer server) {
        this.server = server;
    }
}
