package app.tasks;

/** A finished task: its result, or the exception it failed with, or canceled. */
public class TaskImpl implements PendingResult {
    public final Object result;
    public final Exception exception;
    public final boolean canceled;

    public TaskImpl(Object result, Exception exception, boolean canceled) {
        this.result = result;
        this.exception = exception;
        this.canceled = canceled;
    }

    @Override
    public boolean isSuccessful() {
        // Canceled counts as failure even with no exception, so getException can return null on an
        // unsuccessful task.
        return !canceled && exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
