package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's shared empty list.
 */
public final class EmptyValues {
    /**
     * Shared and read-only. Adding to it throws UnsupportedOperationException.
     */
    public static final List LIST = CollectionsKt.emptyList();

    private EmptyValues() {}
}
