package app.channels;

import D2.Continuation;
import U2.CancellableContinuationImpl;
import X2.FlowSlot;
import X2.SlotAllocatingFlow;

public final class ResumeOp extends FlowSlot {
    public CancellableContinuationImpl continuation;
    public long index;

    @Override // X2.FlowSlot
    public final boolean allocate(SlotAllocatingFlow node) {
        ReplayChannel channel = (ReplayChannel) node;
        // A non-negative index means the slot is already in use, so allocation fails.
        if (this.index >= 0L) {
            return false;
        }
        long replayIndex = channel.replayIndex;
        // Keeps minCollectorIndex at or below every collector's index, so replayed elements are
        // not dropped before this collector reads them.
        if (replayIndex < channel.minCollectorIndex) {
            channel.minCollectorIndex = replayIndex;
        }
        this.index = replayIndex;
        return true;
    }

    @Override // X2.FlowSlot
    public final Continuation[] free(SlotAllocatingFlow node) {
        ReplayChannel channel = (ReplayChannel) node;
        long oldIndex = this.index;
        // -1 marks the slot free for the next allocate. The returned continuations are the ones to
        // resume.
        this.index = -1L;
        this.continuation = null;
        return channel.updateCollectorIndex(oldIndex);
    }
}
