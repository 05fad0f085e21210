package functions;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function of one argument.
 */
public interface UnaryFunction extends Function1 {
}
