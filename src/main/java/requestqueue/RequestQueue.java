package requestqueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import networking.Request;

/** Runs added requests on their own executor, or on a shared pool when they have none. */
public final class RequestQueue {
    private static RequestQueue instance;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private RequestQueue() {
    }

    public static synchronized RequestQueue getInstance() {
        if (instance == null) {
            instance = new RequestQueue();
        }
        return instance;
    }

    /** Runs a POST request (network.NetworkRequest) on the shared pool. */
    public void add(network.NetworkRequest request) {
        pool.execute(request::perform);
    }

    public void addRequest(Request request) {
        ExecutorService executor = request.builder.executor != null ? request.builder.executor : pool;
        executor.execute(request::perform);
    }
}
