package app.model;

/** The wrapper a messaging event is logged in. */
public final class ProviderOwner {
    public final HostAccessor event;

    public ProviderOwner(HostAccessor event) {
        this.event = event;
    }
}
