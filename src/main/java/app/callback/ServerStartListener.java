package app.callback;

/** Told the base URL ("http://host:port") once the local stream server accepts connections. */
public interface ServerStartListener {
    void onStarted(String baseUrl);
}
