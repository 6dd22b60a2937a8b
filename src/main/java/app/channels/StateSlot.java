/*
 * Per-collector slot of StateHolder whose atomic _state field is a small state machine: null when
 * free, none when idle, pending when a new value waits, or the CancellableContinuationImpl of a
 * suspended collector. allocateLocked and freeLocked move the slot between free and idle.
 * makePending is the producer side, and takePending with awaitPending is the collector side.
 * Compare-and-set lets either side run first.
 */
package app.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateSlot extends AbstractSharedFlowSlot<AbstractSharedFlow> {
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateSlot.class, Object.class, "_state");
    private volatile Object _state;

    @Override
    public final boolean allocateLocked(AbstractSharedFlow node) {
        StateHolder state = (StateHolder) node;
        // Any non-null state means a collector already holds the slot.
        if (stateUpdater.get(this) != null) {
            return false;
        }
        stateUpdater.set(this, ChannelSentinels.none);
        return true;
    }

    @Override
    public final Continuation[] freeLocked(AbstractSharedFlow node) {
        StateHolder state = (StateHolder) node;
        // Freeing never has continuations to resume, so it returns the shared empty array.
        stateUpdater.set(this, null);
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }

    /**
     * Marks a new value for this slot's collector, waking it if it waits. A free slot is skipped.
     */
    public final void makePending() {
        // The loop repeats only when a compare-and-set loses to a concurrent change by the
        // collector.
        while (true) {
            Object state = stateUpdater.get(this);
            if (state == null || state == ChannelSentinels.pending) {
                return;
            }
            // Idle becomes pending so that the next takePending or awaitPending sees it. Any other
            // state is a parked continuation: swapping it to none before resuming it means only
            // the caller whose swap succeeded wakes it.
            if (state == ChannelSentinels.none) {
                if (stateUpdater.compareAndSet(this, state, ChannelSentinels.pending)) return;
            } else if (stateUpdater.compareAndSet(this, state, ChannelSentinels.none)) {
                ((CancellableContinuationImpl) state).resumeWith(Unit.INSTANCE);
                return;
            }
        }
    }

    /**
     * Clears the mark and tells whether a new value was marked since the last call.
     */
    public final boolean takePending() {
        // Reading and resetting in one atomic step means a mark set between a separate read and
        // write cannot be wiped unseen.
        return stateUpdater.getAndSet(this, ChannelSentinels.none) == ChannelSentinels.pending;
    }

    /**
     * Suspends until makePending runs, or returns at once when it already has.
     */
    public final Object awaitPending(Continuation continuation) {
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cont.initCancellability();
        // Parking happens only from none. If the compare-and-set fails, for example because the
        // state is already pending, the continuation is resumed at once, and getResult returns
        // without suspending.
        if (!stateUpdater.compareAndSet(this, ChannelSentinels.none, cont)) {
            cont.resumeWith(Unit.INSTANCE);
        }
        return cont.getResult();
    }
}
