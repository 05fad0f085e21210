package state;

import android.content.Context;

/**
 * Resolver for resource identifiers
 */
public interface ResourceResolver {
    /**
     * Get resource identifier by name
     *
     * @param context Application context
     * @param resourceName The resource name
     * @return The resource identifier
     */
    int getIdentifier(Context context, String resourceName);

    /**
     * Get resource identifier with an additional flag
     *
     * @param context Application context
     * @param resourceName The resource name
     * @param isLayout Additional lookup flag
     * @return The resource identifier
     */
    int getIdentifierWithFlag(Context context, String resourceName, boolean isLayout);
}
