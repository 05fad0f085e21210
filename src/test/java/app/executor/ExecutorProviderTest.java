/*
 * Checks that ExecutorProvider's create, for each kind number, asks its lookup function exactly
 * once for an Executor under that kind's qualifier and wraps the returned executor in an
 * ExecutorDispatcher.
 */
package app.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import components.QualifiedType;

import dispatch.ExecutorDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

import qualifiers.BlockingQualifier;
import qualifiers.IoQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.MainQualifier;

public class ExecutorProviderTest {

    @Test
    public void eachKindWrapsTheExecutorRegisteredUnderItsQualifier() {
        Class<?>[] qualifiers = {MainQualifier.class, BlockingQualifier.class, LightweightQualifier.class,
                IoQualifier.class, IoQualifier.class};
        // Parallel to qualifiers: kinds 0 to 3 map to Main, Blocking, Lightweight and Io, and kind
        // 7 maps to Io as well.
        int[] kinds = {0, 1, 2, 3, 7};
        for (int i = 0; i < kinds.length; i++) {
            List<QualifiedType> asked = new ArrayList<>();
            // A fresh executor on each pass lets assertSame prove the dispatcher keeps the very
            // instance the lookup returned.
            Executor executor = Runnable::run;

            ExecutorDispatcher dispatcher = (ExecutorDispatcher) new ExecutorProvider(kinds[i]).create(type -> {
                asked.add(type);
                return executor;
            });

            assertEquals("kind " + kinds[i], 1, asked.size());
            assertSame("kind " + kinds[i], qualifiers[i], asked.get(0).qualifier);
            assertSame(Executor.class, asked.get(0).type);
            assertSame(executor, dispatcher.executor);
        }
    }

    @Test
    public void aMissingExecutorFailsAtOnce() {
        // A lookup that returns null must make createExecutor throw right away.
        assertThrows(NullPointerException.class, () -> ExecutorProvider.LIGHTWEIGHT.createExecutor(type -> null));
    }
}
