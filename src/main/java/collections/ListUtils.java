package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's Iterable.toList().
 */
public final class ListUtils {
    private ListUtils() {}

    public static List toList(Iterable iterable) {
        // A snapshot of the elements. Empty input gives Kotlin's shared empty list.
        return CollectionsKt.toList(iterable);
    }
}
