package lambdas;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the compiled Kotlin lambdas: kotlin.jvm.internal.Lambda with its arity.
 */
public abstract class ArityLambda extends Lambda {
    public ArityLambda(int arity) {
        // The number of arguments the lambda takes, e.g. 1 for a UnaryFunction.
        super(arity);
    }
}
