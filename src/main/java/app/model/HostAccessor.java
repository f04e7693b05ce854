package app.model;

/** One messaging event: which project and app a message came to, and its id. */
public final class HostAccessor {
    public final long projectNumber;
    public final String messageId;
    public final String packageName;

    public HostAccessor(long projectNumber, String messageId, String packageName) {
        this.projectNumber = projectNumber;
        this.messageId = messageId;
        this.packageName = packageName;
    }
}
