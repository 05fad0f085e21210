package functions;

import kotlin.jvm.functions.Function3;

/**
 * A Kotlin function of three arguments.
 */
public interface TernaryFunction extends Function3 {
}
