package io.flutter.embedding.engine.dart;

/** A message the start-up server sends in place of a configuration: text and a link to open. */
public final class DartMessenger {
    private String msg;
    private String url;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }
}
