package app.measurement;

/** The thread that measurement work must run on. */
public final class WorkerThread {
    private final Thread thread;

    public WorkerThread(Thread thread) {
        this.thread = thread;
    }

    public void checkOnThread() {
        // Threads are compared by identity, so only the exact thread given at construction passes.
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
