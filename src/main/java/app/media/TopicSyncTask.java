package app.media;

/** The messaging topic subscriptions waiting to be synced with the server. */
public interface TopicSyncTask {
    /** Starts the sync when subscriptions are pending. */
    void sync();
}
