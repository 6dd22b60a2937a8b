package app.channels;

import D2.Continuation;
import X2.FlowSlot;
import X2.FlowSlots;
import X2.SlotAllocatingFlow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateSlot extends FlowSlot {
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateSlot.class, Object.class, "_state");
    private volatile Object _state;

    @Override // X2.FlowSlot
    public final boolean allocate(SlotAllocatingFlow node) {
        StateHolder state = (StateHolder) node;
        // A null state means the slot is free. Allocation claims it by storing NONE.
        if (stateUpdater.get(this) != null) {
            return false;
        }
        stateUpdater.set(this, ChannelSentinels.none);
        return true;
    }

    @Override // X2.FlowSlot
    public final Continuation[] free(SlotAllocatingFlow node) {
        StateHolder state = (StateHolder) node;
        // Setting null frees the slot. No continuation is waiting on it, so none is returned.
        stateUpdater.set(this, null);
        return FlowSlots.EMPTY_RESUMES;
    }
}
