// Stand-in for Google Play services' com.google.android.gms.tasks.TaskExecutors: MAIN_THREAD
// posts each task listener to the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /** Looks the main looper up on each call, so a test host that renews it is followed. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private TaskExecutors() {}
}
