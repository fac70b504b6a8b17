/*
 * Robolectric tests for TaskRunner. run() builds a runner for a callable with kind 9 and the
 * shared callback, then calls its run() on the test thread. The callback's listener collects
 * successes and failures in two lists. The checks right after run() rely on the callback having
 * been called before run() returns.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import callbacks.ResultCallback;
import errors.TaskFailure;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskRunnerTest {
    /**
     * JUnit makes a new instance for each test, so both lists start empty every time.
     */
    private final List<Object> results = new ArrayList<>();
    private final List<TaskFailure> failures = new ArrayList<>();
    private final ResultCallback callback = new ResultCallback(new ResultCallback.Listener() {
        @Override
        public void succeed(Object result) {
            results.add(result);
        }

        @Override
        public void fail(TaskFailure failure) {
            failures.add(failure);
        }
    });

    private void run(Callable<?> callable) {
        new TaskRunner(callable, 9, callback).run();
    }

    @Test
    public void defaultKindHandsTheCallablesResultToTheCallback() {
        run(() -> "signed");
        assertEquals(1, results.size());
        assertEquals("signed", results.get(0));
        assertEquals(0, failures.size());
    }

    @Test
    public void defaultKindWrapsAThrownExceptionButPassesATaskFailureOn() {
        IOException io = new IOException("disk");
        run(() -> {
            throw io;
        });
        TaskFailure own = new TaskFailure(new IllegalStateException());
        run(() -> {
            throw own;
        });
        assertEquals(0, results.size());
        assertEquals(2, failures.size());
        // A checked exception is wrapped in a new TaskFailure whose cause is the very same
        // IOException.
        assertSame(io, failures.get(0).getCause());
        // A thrown TaskFailure reaches fail() as the same object, not wrapped again.
        assertSame(own, failures.get(1));
    }
}
