package app.client;

import connection.Resolution;

/** Told when a connection fails, with the failure. */
public interface ResolutionListener {
    /**
     * The Resolution describes the failure that ended the connection attempt.
     */
    void forward(Resolution resolution);
}
