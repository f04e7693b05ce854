/*
 * Bundles the measurement diagnostics, flag configuration and single-thread task scheduler with a
 * trigger-check counter and a null guard.
 */
package measurement;

/** The measurement service behind ReceiverDispatcher kind 15 (trigger broadcasts). */
public final class MeasurementService {
    public final MeasurementDiagnostics diagnostics = new MeasurementDiagnostics();
    public final MeasurementConfig config = new MeasurementConfig();
    public final TaskScheduler taskScheduler = new TaskScheduler();
    /**
     * Volatile, so a count written on one thread is seen by readers on other threads.
     */
    public volatile int triggerChecks;

    public static void requireInit(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
