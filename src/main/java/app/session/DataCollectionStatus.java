package app.session;

/** Whether session data may be collected (library glue for SessionInfo). */
public final class DataCollectionStatus {
}
