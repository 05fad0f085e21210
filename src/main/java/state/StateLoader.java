package state;

import android.content.Context;

/**
 * Interface for state loading functionality
 */
public interface StateLoader {
    /**
     * Resolve state
     *
     * @param context Application context
     * @param pluginId Identifier to resolve the state for
     * @param resolver Resource resolver
     * @return State information
     */
    StateInfo resolveState(Context context, String pluginId, ResourceResolver resolver);
}
