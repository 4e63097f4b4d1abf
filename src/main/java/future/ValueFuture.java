/*
 * Settable future whose result slot is claimed at most once, by a compare-and-set from null.
 * setValue and setException store a value or a FailureState directly. setFuture either copies an
 * already finished source or installs a SetFutureState placeholder that a listener on the source
 * resolves later. The call that wins the slot runs complete(this); a losing call returns false.
 */
package future;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

public final class ValueFuture<V> extends FutureBase<V> {

    public final boolean setException(Throwable throwable) {
        FailureState failureState = new FailureState(Objects.requireNonNull(throwable));
        if (ATOMIC_HELPER.compareAndSet(this, null, failureState)) {
            complete(this);
            return true;
        }
        return false;
    }

    public final boolean setFuture(ListenableFuture<? extends V> listenableFuture) {
        Objects.requireNonNull(listenableFuture);
        // A pending SetFutureState also makes this non-null, so a second setFuture call returns
        // false without touching its source.
        Object value = this.value;
        if (value == null) {
            if (listenableFuture.isDone()) {
                Object futureValue = getFutureValue(listenableFuture);
                if (!ATOMIC_HELPER.compareAndSet(this, null, futureValue)) {
                    return false;
                }
                complete(this);
                return true;
            }
            SetFutureState<V> setFutureState = new SetFutureState<V>(this, listenableFuture);
            if (ATOMIC_HELPER.compareAndSet(this, null, setFutureState)) {
                try {
                    // The listener runs on DirectExecutor, so the source's result is copied on
                    // whichever thread completes the source.
                    listenableFuture.addListener(setFutureState, DirectExecutor.INSTANCE);
                } catch (Throwable t) {
                    FailureState failureState;
                    try {
                        failureState = new FailureState(t);
                    } catch (Throwable unused) {
                        failureState = FailureState.FALLBACK_INSTANCE;
                    }
                    // Replaces the placeholder only if it is still present, so a cancellation
                    // stored in the meantime is kept.
                    ATOMIC_HELPER.compareAndSet(this, setFutureState, failureState);
                }
                return true;
            }
            // Lost the race, so the slot is re-read to see a concurrent cancel and forward it to
            // the source.
            value = this.value;
        }
        if (value instanceof CancellationState) {
            listenableFuture.cancel(((CancellationState) value).mayInterruptIfRunning);
        }
        return false;
    }

    public final boolean setValue(V obj) {
        if (obj == null) {
            // Null is mapped to the NULL_VALUE sentinel, because a null slot means the future is
            // not yet done.
            obj = (V) NULL_VALUE;
        }
        if (ATOMIC_HELPER.compareAndSet(this, null, obj)) {
            complete(this);
            return true;
        }
        return false;
    }
}
