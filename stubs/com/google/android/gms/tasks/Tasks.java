// Stand-in for Google Play services' com.google.android.gms.tasks.Tasks: makes tasks that are
// already complete, with a result or with an exception.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {}

    public static <T> Task<T> forResult(T result) {
        return new CompletedTask<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new CompletedTask<>(null, exception);
    }

    /** A finished task: successful when it holds no exception. */
    private static final class CompletedTask<T> extends Task<T> {
        private final T result;
        private final Exception exception;

        CompletedTask(T result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        /**
         * A failed task throws IllegalStateException here; the public class throws
         * RuntimeExecutionException with the failure as its cause.
         */
        @Override
        public T getResult() {
            if (exception != null) {
                throw new IllegalStateException("the task failed", exception);
            }
            return result;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        @Override
        public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
            return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        }

        @Override
        public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
            if (exception == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
            return this;
        }

        @Override
        public Task<T> addOnFailureListener(OnFailureListener listener) {
            return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
        }

        @Override
        public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
            if (exception != null) {
                executor.execute(() -> listener.onFailure(exception));
            }
            return this;
        }
    }
}
