package collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's MutableCollection.addAll(Iterable), with the elements first.
 */
public final class IterableUtils {
    private IterableUtils() {}

    public static boolean addAll(Iterable elements, Collection destination) {
        // True only when destination changed. The arguments are in reverse order from the Kotlin
        // call.
        return CollectionsKt.addAll(destination, elements);
    }
}
