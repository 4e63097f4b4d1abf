/*
 * A small listenable future whose whole state is one volatile field, changed only by
 * compare-and-set, so that only the first of a result, a cancellation or a followed input takes
 * effect. Readers block on the object's monitor, and listeners wait in a list guarded by that same
 * monitor. Every successful store must be followed by complete(), which wakes the readers and
 * swaps the list to null so that each listener runs exactly once. A SetFutureState held in the
 * field copies its input's result in when its run() is called, unless the future was cancelled
 * first.
 */
package future;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base of ValueFuture. The state lives in {@code value}: null while pending, a SetFutureState
 * while following another future, and otherwise the result (NULL_VALUE, a FailureState or a
 * CancellationState stand for null, a failure and a cancellation).
 */
public abstract class FutureBase<V> implements ListenableFuture<V> {

    /**
     * Marks a null result, because null in value means the future is still pending.
     */
    static final Object NULL_VALUE = new Object();

    /**
     * Changes value by compare-and-set; the field must stay a volatile Object named value, or
     * building the updater fails when the class loads.
     */
    @SuppressWarnings("rawtypes")
    static final AtomicReferenceFieldUpdater<FutureBase, Object> ATOMIC_HELPER =
            AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "value");

    private static final Logger LOG = Logger.getLogger(FutureBase.class.getName());

    volatile Object value;

    // Listeners waiting for completion; set to null by complete(). Guarded by this.
    private List<Runnable> listeners = new ArrayList<>();

    @Override
    public boolean isDone() {
        // A SetFutureState means the future still waits for its input, so it counts as not done.
        Object v = value;
        return v != null && !(v instanceof SetFutureState);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancellationState;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Loops when another thread changed value between the read and the compare-and-set; once
        // any result is in place, cancel returns false and changes nothing.
        while (true) {
            Object v = value;
            if (v != null && !(v instanceof SetFutureState)) {
                return false;
            }
            if (ATOMIC_HELPER.compareAndSet(this, v, new CancellationState(mayInterruptIfRunning))) {
                // A followed input is cancelled too.
                if (v != null) {
                    ((SetFutureState<?>) v).future.cancel(mayInterruptIfRunning);
                }
                complete(this);
                return true;
            }
        }
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        // The check and the wait run under the monitor that complete() takes before notifyAll, so
        // a completion that falls between the check and the wait is not missed; the loop also
        // absorbs spurious wakeups.
        synchronized (this) {
            while (!isDone()) {
                wait();
            }
        }
        return report(value);
    }

    @Override
    public V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so each wakeup waits only for the time left: with a 2 s
        // timeout and a wakeup after 0.5 s, the next wait is 1.5 s.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long remaining = deadline - System.nanoTime();
                if (remaining <= 0) {
                    throw new TimeoutException("Timed out waiting for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, remaining);
            }
        }
        return report(value);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Objects.requireNonNull(listener);
        Objects.requireNonNull(executor);
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            // complete() sets the list to null under the same lock, so a listener is either queued
            // before completion or run here at once on the calling thread, and is never lost or
            // run twice.
            if (listeners != null) {
                listeners.add(task);
                return;
            }
        }
        runListener(task);
    }

    /** Wakes the waiting threads and runs the listeners once; call after storing a result. */
    static void complete(FutureBase<?> future) {
        List<Runnable> toRun;
        // The list is taken under the lock but run outside it, so listener code runs without the
        // monitor held; a second call finds null and runs nothing.
        synchronized (future) {
            toRun = future.listeners;
            future.listeners = null;
            future.notifyAll();
        }
        if (toRun != null) {
            for (Runnable task : toRun) {
                runListener(task);
            }
        }
    }

    private static void runListener(Runnable task) {
        try {
            task.run();
        } catch (RuntimeException e) {
            // One failing listener must not keep the others from running.
            LOG.log(Level.SEVERE, "Listener or executor threw", e);
        }
    }

    /** Reads the result of a finished future as a value to store in {@code value}. */
    static Object getFutureValue(ListenableFuture<?> future) {
        // Meant for a finished future: an interrupt is only noted and the get is retried, and the
        // thread's interrupt flag is set again before returning.
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    Object v = future.get();
                    return v == null ? NULL_VALUE : v;
                } catch (InterruptedException e) {
                    interrupted = true; // the future is done, so just retry
                } catch (ExecutionException e) {
                    // Only the cause is stored, so report() wraps it in exactly one
                    // ExecutionException.
                    return new FailureState(e.getCause());
                } catch (CancellationException e) {
                    return new CancellationState(false);
                } catch (Throwable t) {
                    return new FailureState(t);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private V report(Object v) throws ExecutionException {
        if (v instanceof FailureState) {
            throw new ExecutionException(((FailureState) v).exception);
        }
        if (v instanceof CancellationState) {
            throw new CancellationException("Task was cancelled.");
        }
        return v == NULL_VALUE ? null : (V) v;
    }

    static final class FailureState {
        static final FailureState FALLBACK_INSTANCE =
                new FailureState(new Throwable("Failure while completing a future."));

        final Throwable exception;

        FailureState(Throwable exception) {
            this.exception = exception;
        }
    }

    static final class CancellationState {
        final boolean mayInterruptIfRunning;

        CancellationState(boolean mayInterruptIfRunning) {
            this.mayInterruptIfRunning = mayInterruptIfRunning;
        }
    }

    /** Placeholder stored while following {@code future}; copies its result in when it ends. */
    static final class SetFutureState<V> implements Runnable {
        final FutureBase<V> owner;
        final ListenableFuture<? extends V> future;

        SetFutureState(FutureBase<V> owner, ListenableFuture<? extends V> future) {
            this.owner = owner;
            this.future = future;
        }

        @Override
        public void run() {
            // Fails if the owner was cancelled meanwhile.
            if (ATOMIC_HELPER.compareAndSet(owner, this, getFutureValue(future))) {
                // Only the run whose compare-and-set won completes the owner.
                complete(owner);
            }
        }
    }

    /**
     * Runs each command at once on the calling thread, so a listener added with it runs inside
     * complete() or addListener.
     */
    enum DirectExecutor implements Executor {
        INSTANCE;

        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}
