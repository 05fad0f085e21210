/*
 * Forwards each null check that compiled Kotlin code makes to the matching Intrinsics method, so a
 * failed check throws from the Kotlin runtime.
 */
package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null checks that compiled Kotlin code calls, handed on to kotlin.jvm.internal.Intrinsics.
 */
public final class Checks {
    private Checks() {}

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Always throws, through Intrinsics, the exception for a lateinit property read before it was
     * set.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
