package app.status;

import connection.Resolution;

/** A failed call, carrying the status it failed with. */
public class StatusException extends Exception {
    public final Resolution status;

    public StatusException(Resolution status) {
        // status must not be null, since its fields build the message, e.g. "7: timeout".
        super(status.statusCode + ": " + status.message);
        this.status = status;
    }
}
