package app.measurement;

/** The measurement service's parts: its logger, worker thread, stored prefs and settings. */
public class MeasurementService {
    public final Logger logger;
    public final WorkerThread worker;
    public final MeasurementPrefs prefs;
    public final MeasurementConfig config;
    /**
     * Set only at construction, so isDisabled gives the same answer for the service's whole life.
     */
    private final boolean disabled;

    public MeasurementService(Logger logger, WorkerThread worker, MeasurementPrefs prefs, MeasurementConfig config,
            boolean disabled) {
        this.logger = logger;
        this.worker = worker;
        this.prefs = prefs;
        this.config = config;
        this.disabled = disabled;
    }

    /** A disabled service records nothing. */
    public boolean isDisabled() {
        return disabled;
    }

    /** Fails when a component that must run is missing. */
    public static void ensureInitialized(Object component) {
        if (component == null) {
            // Throwing here makes a missing component fail at the first check, not later as a
            // NullPointerException.
            throw new IllegalStateException("Component not created");
        }
    }

    /** Fails when the prefs are missing. */
    public static void ensureCreated(MeasurementPrefs prefs) {
        // Same check as ensureInitialized, but typed for the prefs.
        if (prefs == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
