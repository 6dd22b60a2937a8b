package app.channels;

import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

/**
 * The app's state flow: one current value, replaced through compareAndSet or setValue. Each
 * collector gets the current value, then every later value that differs from the last one it got,
 * until its coroutine is cancelled. A slow collector skips to the latest value.
 */
public final class StateHolder extends AbstractSharedFlow<StateSlot> implements MutableStateFlow<Object>, ChannelEndpoint {
    private volatile Object state;
    /**
     * Odd while an update is waking the collectors, so a racing update only bumps it and leaves
     * the waking to the running one.
     */
    private int sequence;

    public StateHolder(Object initialValue) {
        this.state = initialValue;
    }

    @Override
    public Object getValue() {
        return state;
    }

    @Override
    public void setValue(Object value) {
        updateState(null, value);
    }

    /**
     * Sets update when the value equals expect. An update equal to the value changes nothing and
     * wakes no collector.
     */
    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return updateState(expect, update);
    }

    private boolean updateState(Object expect, Object update) {
        int curSequence;
        StateSlot[] curSlots;
        synchronized (this) {
            Object old = state;
            if (expect != null && !old.equals(expect)) return false;
            if (old.equals(update)) return true;
            state = update;
            curSequence = sequence;
            if ((curSequence & 1) != 0) {
                sequence = curSequence + 2;
                return true;
            }
            sequence = ++curSequence;
            curSlots = getSlots();
        }
        while (true) {
            if (curSlots != null) {
                for (StateSlot slot : curSlots) {
                    if (slot != null) slot.makePending();
                }
            }
            synchronized (this) {
                if (sequence == curSequence) {
                    sequence = curSequence + 1;
                    return true;
                }
                curSequence = sequence;
                curSlots = getSlots();
            }
        }
    }

    @Override
    public List<Object> getReplayCache() {
        return Collections.singletonList(state);
    }

    @Override
    public void resetReplayCache() {
        throw new UnsupportedOperationException("StateHolder.resetReplayCache is not supported");
    }

    @Override
    public boolean tryEmit(Object value) {
        setValue(value);
        return true;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    public Object send(Object value, Continuation continuation) {
        return emit(value, continuation);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return receive(new ForwardingCollector(collector), continuation);
    }

    /**
     * Sends the current value and each later differing one to sender. Returns only by throwing,
     * when the collecting coroutine is cancelled; the slot is freed then.
     */
    @Override
    public Object receive(Sender sender, Continuation continuation) {
        StateContinuation c;
        if (continuation instanceof StateContinuation && (((StateContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (StateContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new StateContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        StateSlot slot = c.slot;
        try {
            switch (c.label) {
                case 0:
                    ResultKt.throwOnFailure(c.value);
                    slot = allocateSlot();
                    c.slot = slot;
                    c.sender = sender;
                    c.state = this;
                    c.job = (Job) c.getContext().get(Job.Key);
                    c.expected = null;
                    break;
                case 1:
                    ResultKt.throwOnFailure(c.value);
                    if (!slot.takePending()) {
                        c.label = 2;
                        if (slot.awaitPending(c) == suspended) return suspended;
                    }
                    break;
                case 2:
                    ResultKt.throwOnFailure(c.value);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            while (true) {
                Object newState = state;
                if (c.job != null) JobKt.ensureActive(c.job);
                if (c.expected == null || !c.expected.equals(newState)) {
                    c.expected = newState;
                    c.label = 1;
                    if (c.sender.send(newState, c) == suspended) return suspended;
                }
                if (!slot.takePending()) {
                    c.label = 2;
                    if (slot.awaitPending(c) == suspended) return suspended;
                }
            }
        } catch (Throwable e) {
            if (slot != null) freeSlot(slot);
            throw e;
        }
    }

    @Override
    protected StateSlot createSlot() {
        return new StateSlot();
    }

    @Override
    protected StateSlot[] createSlotArray(int size) {
        return new StateSlot[size];
    }
}
