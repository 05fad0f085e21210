package core;

import kotlin.Unit;

/**
 * The value that compiled Kotlin lambdas return when they return nothing: kotlin.Unit.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    /**
     * Private so the class is never instantiated; INSTANCE is the kotlin.Unit object itself.
     */
    private UnitValue() {}
}
