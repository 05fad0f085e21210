/*
 * Formats each message with its non-null arguments, appends the text to messages and sends it to
 * the Android log under this channel's fixed tag and priority.
 */
package app.measurement;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs at one priority. A message with arguments is written as "message: first, second, third",
 * leaving out null arguments.
 */
public final class LogChannel {
    public final String tag;
    public final int priority;
    /** Every message logged here, in order. */
    public final List<String> messages = new ArrayList<>();

    public LogChannel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void log(String message) {
        write(message);
    }

    /**
     * Here the argument comes before the message, while logWithThreeArgs takes the message first.
     * Either way, write puts the message first in the text.
     */
    public void logWithArg(Object arg, String message) {
        write(message, arg);
    }

    public void logWithTwoArgs(Object first, Object second, String message) {
        write(message, first, second);
    }

    public void logWithThreeArgs(String message, Object first, Object second, Object third) {
        write(message, first, second, third);
    }

    private void write(String message, Object... args) {
        StringBuilder text = new StringBuilder(message);
        String separator = ": ";
        // The separator starts as a colon and becomes a comma only after an argument is written,
        // so a skipped null leaves no stray separator. For example, "Bad" with (null, 3, 4) gives
        // "Bad: 3, 4".
        for (Object arg : args) {
            if (arg != null) {
                text.append(separator).append(arg);
                separator = ", ";
            }
        }
        messages.add(text.toString());
        Log.println(priority, tag, text.toString());
    }
}
