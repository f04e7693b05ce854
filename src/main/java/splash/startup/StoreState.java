package splash.startup;

/** The state of a FileDataStore: not read yet, holding data, or failed for good (FinalFailure). */
public abstract class StoreState {
}
