/*
 * Per-collector slot of ReplayChannel. It holds the next buffer index this collector reads (-1
 * while the slot is free) and the continuation a waiting collector parks on.
 */
package app.channels;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class ResumeOp extends AbstractSharedFlowSlot<AbstractSharedFlow> {
    public CancellableContinuationImpl continuation;
    public long index = -1L;

    @Override
    public final boolean allocateLocked(AbstractSharedFlow node) {
        ReplayChannel channel = (ReplayChannel) node;
        // A non-negative index means another collector already holds this slot, so allocation is
        // refused.
        if (this.index >= 0L) {
            return false;
        }
        long replayIndex = channel.replayIndex;
        // Keeps minCollectorIndex at or below the index of this new slot, which starts at the
        // channel's replay index.
        if (replayIndex < channel.minCollectorIndex) {
            channel.minCollectorIndex = replayIndex;
        }
        this.index = replayIndex;
        return true;
    }

    @Override
    public final Continuation[] freeLocked(AbstractSharedFlow node) {
        ReplayChannel channel = (ReplayChannel) node;
        // The old index is read before the slot is cleared so that the channel can recompute its
        // collector bookkeeping from the position being given up.
        long oldIndex = this.index;
        this.index = -1L;
        this.continuation = null;
        return channel.updateCollectorIndex(oldIndex);
    }
}
