package app.server;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback.ServerStartListener;
import app.media.TaskDispatcher;
import app.network.LocalIpResolver;

/**
 * The local stream server: a socket on a free port, an accept loop (TaskDispatcher kind 7) on its
 * own thread, and a pool that serves each connection (StreamServer). The host is the phone's LAN
 * address, or the loopback address when it has none.
 */
public final class HttpServerHost {
    public final Context context;
    public ServerSocket serverSocket;
    public String host;
    public int port;
    public ExecutorService executor;

    public HttpServerHost(Context context) {
        this.context = context;
    }

    public void start(ServerStartListener listener) throws IOException {
        String address = new LocalIpResolver(context).getLocalIpAddress();
        host = address != null ? address : InetAddress.getLoopbackAddress().getHostAddress();
        serverSocket = new ServerSocket(0);
        port = serverSocket.getLocalPort();
        executor = Executors.newCachedThreadPool();
        new Thread(new TaskDispatcher(this, 7, listener), "stream-server").start();
    }

    public boolean isRunning() {
        return serverSocket != null && !serverSocket.isClosed();
    }

    public void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }
}
