package app.appset;

import app.tasks.PendingResult;

/** Gets the app set ID; asks its fallback source when its own source cannot answer. */
public final class AppSetIdFetcher {
    public final Source fallback;

    public AppSetIdFetcher(Source fallback) {
        this.fallback = fallback;
    }

    /** A source of the app set ID. */
    public interface Source {
        /**
         * Returns a pending result rather than the ID, so callers must wait on it.
         */
        PendingResult fetch();
    }
}
