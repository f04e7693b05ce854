package splash.startup;

/** A message to a FileDataStore's writer (an update to apply, CallerContextHolder). */
public abstract class StoreMessage {
}
