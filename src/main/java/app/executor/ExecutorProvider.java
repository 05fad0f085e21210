/*
 * Builds an ExecutorDispatcher around an Executor looked up in a ComponentContainer, as a
 * ComponentFactory. The four shared instances differ only in kind, which picks the qualifier for
 * the lookup: 0 main, 1 blocking, 2 lightweight, and any other value io. Each lookup key is a
 * QualifiedType pairing that qualifier class with Executor. create, the factory entry point,
 * passes every kind to createExecutor, which switches on kind again and so does the real
 * selection.
 */
package app.executor;

import components.ComponentContainer;

import components.ComponentFactory;
import components.QualifiedType;

import dispatch.ExecutorDispatcher;

import intrinsics.Checks;

import java.util.concurrent.Executor;

import qualifiers.BlockingQualifier;
import qualifiers.IoQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.MainQualifier;

public final class ExecutorProvider implements ComponentFactory {
    public static final ExecutorProvider MAIN = new ExecutorProvider(0);
    public static final ExecutorProvider BLOCKING = new ExecutorProvider(1);
    public static final ExecutorProvider LIGHTWEIGHT = new ExecutorProvider(2);
    public static final ExecutorProvider IO = new ExecutorProvider(3);

    /**
     * The constructor is public, so kinds outside 0 to 3 can be built; they fall to the default
     * branch. For example, new ExecutorProvider(7) resolves the io executor just like IO.
     */
    public ExecutorProvider(int i) {
        this.kind = i;
    }

    // Wraps the executor registered under this kind's qualifier.
    public final ExecutorDispatcher createExecutor(ComponentContainer container) {
        // Each branch passes the looked-up value to Checks.checkNotNullValue before casting it to
        // Executor and wrapping it.
        switch (this.kind) {
            case 0:
                Object mainExecutor = container.get(new QualifiedType(MainQualifier.class, Executor.class));
                Checks.checkNotNullValue(mainExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) mainExecutor);
            case 1:
                Object blockingExecutor = container.get(new QualifiedType(BlockingQualifier.class, Executor.class));
                Checks.checkNotNullValue(blockingExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) blockingExecutor);
            case 2:
                Object lightweightExecutor = container.get(new QualifiedType(LightweightQualifier.class, Executor.class));
                Checks.checkNotNullValue(lightweightExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) lightweightExecutor);
            default:
                Object ioExecutor = container.get(new QualifiedType(IoQualifier.class, Executor.class));
                Checks.checkNotNullValue(ioExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) ioExecutor);
        }
    }

    @Override
    public final Object create(ComponentContainer container) {
        // All branches make the same call, so the result depends only on the switch inside
        // createExecutor.
        switch (this.kind) {
            case 0:
                return createExecutor(container);
            case 1:
                return createExecutor(container);
            case 2:
                return createExecutor(container);
            default:
                return createExecutor(container);
        }
    }

    /**
     * Fixed at construction; it picks the qualifier used by createExecutor.
     */
    public final int kind;
}
