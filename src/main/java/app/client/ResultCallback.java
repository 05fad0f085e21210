package app.client;

import connection.Resolution;

/** Receives the outcome of binding a service. */
public interface ResultCallback {
    /**
     * Called with the binding's Resolution, whatever the outcome.
     */
    void deliver(Resolution resolution);
}
