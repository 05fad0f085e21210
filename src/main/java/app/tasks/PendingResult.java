package app.tasks;

/** The result of work that may have failed. */
public interface PendingResult {
    /**
     * Also false for a canceled task that has no exception.
     */
    boolean isSuccessful();

    /** The failure, or null. */
    Exception getException();
}
