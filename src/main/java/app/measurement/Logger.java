package app.measurement;

import android.util.Log;

/**
 * The measurement log channels by priority. The service channels are for messages that the
 * service reports on; the unreported ones for messages kept local.
 */
public final class Logger {
    public final LogChannel error;
    public final LogChannel serviceError;
    public final LogChannel unreportedError;
    public final LogChannel warning;
    public final LogChannel serviceWarning;
    public final LogChannel unreportedWarning;
    public final LogChannel info;
    public final LogChannel debug;
    public final LogChannel verbose;

    /**
     * All channels share one tag and differ only in priority and in which list collects their
     * messages.
     */
    public Logger(String tag) {
        error = new LogChannel(tag, Log.ERROR);
        // Same priority as error, but a separate channel, so service messages collect apart from
        // the others.
        serviceError = new LogChannel(tag, Log.ERROR);
        unreportedError = new LogChannel(tag, Log.ERROR);
        warning = new LogChannel(tag, Log.WARN);
        serviceWarning = new LogChannel(tag, Log.WARN);
        unreportedWarning = new LogChannel(tag, Log.WARN);
        info = new LogChannel(tag, Log.INFO);
        debug = new LogChannel(tag, Log.DEBUG);
        verbose = new LogChannel(tag, Log.VERBOSE);
    }
}
