package app.tasks;

/** Turns a finished app set ID task into the result to hand on: a task, or null when not handled. */
public interface Continuation {
    /**
     * The task is finished. Its failure, if any, is read through getException.
     */
    Object processAppSetIdResult(PendingResult task);
}
