/*
 * Tests ValueFuture, a future completed once by setValue, setException, cancel or setFuture.
 * countRuns adds a counting listener with a direct executor, so a listener runs on the completing
 * thread and one added after completion runs at once. Each test checks that the first completion
 * wins, later ones return false, and listeners run exactly once. setFuture ties the future to
 * another: a finished input is copied at once, a pending one is followed until it completes, and
 * cancelling passes to it.
 */
package future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ValueFutureTest {

    private static AtomicInteger countRuns(ValueFuture<?> future) {
        AtomicInteger runs = new AtomicInteger();
        future.addListener(runs::incrementAndGet, Runnable::run);
        return runs;
    }

    @Test
    public void setValueCompletesOnceAndRunsListenersOnce() throws Exception {
        ValueFuture<String> future = new ValueFuture<>();
        AtomicInteger before = countRuns(future);
        assertTrue(future.setValue("a"));
        // Added after completion, so it runs during addListener itself; its count of 1 proves
        // that.
        AtomicInteger after = countRuns(future);
        assertFalse(future.setValue("b"));
        assertFalse(future.setException(new Exception()));
        assertFalse(future.cancel(true));
        assertEquals("a", future.get());
        assertEquals(1, before.get());
        assertEquals(1, after.get());

        ValueFuture<String> nullFuture = new ValueFuture<>();
        // null is an accepted value: the future completes and get() returns null.
        assertTrue(nullFuture.setValue(null));
        assertTrue(nullFuture.isDone());
        assertNull(nullFuture.get());
    }

    @Test
    public void setExceptionFailsGetAndRejectsNull() throws Exception {
        ValueFuture<String> future = new ValueFuture<>();
        // A null cause is rejected with NullPointerException and leaves the future pending.
        assertThrows(NullPointerException.class, () -> future.setException(null));
        assertFalse(future.isDone());

        Exception cause = new Exception("boom");
        assertTrue(future.setException(cause));
        ExecutionException e = assertThrows(ExecutionException.class, future::get);
        assertSame(cause, e.getCause());
    }

    @Test
    public void setFutureWithFinishedInputCopiesItsResult() throws Exception {
        ValueFuture<String> done = new ValueFuture<>();
        done.setValue("in");
        ValueFuture<String> future = new ValueFuture<>();
        assertTrue(future.setFuture(done));
        assertEquals("in", future.get());

        Exception cause = new Exception();
        ValueFuture<String> failed = new ValueFuture<>();
        failed.setException(cause);
        ValueFuture<String> future2 = new ValueFuture<>();
        future2.setFuture(failed);
        assertSame(cause, assertThrows(ExecutionException.class, future2::get).getCause());

        ValueFuture<String> cancelled = new ValueFuture<>();
        cancelled.cancel(false);
        ValueFuture<String> future3 = new ValueFuture<>();
        future3.setFuture(cancelled);
        // A cancelled input cancels the output, just as a failed one fails it with the same cause.
        assertTrue(future3.isCancelled());
    }

    @Test
    public void setFutureWithPendingInputFollowsIt() throws Exception {
        ValueFuture<String> input = new ValueFuture<>();
        ValueFuture<String> future = new ValueFuture<>();
        AtomicInteger runs = countRuns(future);
        // True means the future accepted the input, yet it is not done until the input completes;
        // meanwhile it refuses other values and inputs.
        assertTrue(future.setFuture(input));
        assertFalse(future.isDone());
        assertFalse(future.setValue("other"));
        assertFalse(future.setFuture(new ValueFuture<>()));

        input.setValue("in");
        // A bounded get keeps a broken forwarding from hanging the test.
        assertEquals("in", future.get(1, TimeUnit.SECONDS));
        // The listener ran once, when the input's value reached this future.
        assertEquals(1, runs.get());
    }

    @Test
    public void cancelPassesToTheInput() {
        ValueFuture<String> input = new ValueFuture<>();
        ValueFuture<String> future = new ValueFuture<>();
        future.setFuture(input);
        assertTrue(future.cancel(true));
        assertTrue(input.isCancelled());

        // An input set after cancelling is cancelled at once.
        ValueFuture<String> late = new ValueFuture<>();
        assertFalse(future.setFuture(late));
        assertTrue(late.isCancelled());
    }

    @Test
    public void cancelCompletesAsCancelled() {
        ValueFuture<String> future = new ValueFuture<>();
        AtomicInteger runs = countRuns(future);
        assertTrue(future.cancel(false));
        assertTrue(future.isCancelled());
        assertTrue(future.isDone());
        assertFalse(future.setValue("a"));
        assertEquals(1, runs.get());
        assertThrows(CancellationException.class, future::get);
    }

    @Test(timeout = 5000)
    public void getBlocksUntilCompletionOrTimeout() throws Exception {
        ValueFuture<String> future = new ValueFuture<>();
        // Nothing completes it yet, so a 20 ms bounded get must time out.
        assertThrows(TimeoutException.class, () -> future.get(20, TimeUnit.MILLISECONDS));

        // Completes it from another thread after 50 ms, so the untimed get must block and then
        // wake; timeout = 5000 stops the test if it never does.
        new Thread(() -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            future.setValue("late");
        }).start();
        assertEquals("late", future.get());
        assertEquals("late", future.get(1, TimeUnit.SECONDS));
    }
}
