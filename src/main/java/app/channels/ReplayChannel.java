package app.channels;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;

/**
 * Replay buffer read by collectors through ResumeOp slots. Holds only what ResumeOp, SlotCleaner
 * and ReceiveContinuation use: the buffer window, the collector indexes and the collect loop.
 */
public final class ReplayChannel extends AbstractSharedFlow<ResumeOp> {
    /** Ring buffer; its length is a power of two. */
    public Object[] buffer;
    public long replayIndex;
    public long minCollectorIndex;
    public int bufferSize;

    /** The lowest index still kept: no collector or replay reader needs anything below it. */
    public final long headIndex() {
        return Math.min(minCollectorIndex, replayIndex);
    }

    /**
     * Called when a collector moves on from oldIndex. Drops the entries no collector needs any
     * more. No emitter ever waits here, so there is nothing to resume.
     */
    public final Continuation[] updateCollectorIndex(long oldIndex) {
        if (oldIndex > minCollectorIndex) return AbstractSharedFlowKt.EMPTY_RESUMES;
        long head = headIndex();
        long newMin = head + bufferSize;
        ResumeOp[] slots = getSlots();
        if (slots != null) {
            for (ResumeOp slot : slots) {
                if (slot != null && slot.index >= 0 && slot.index < newMin) newMin = slot.index;
            }
        }
        if (newMin <= minCollectorIndex) return AbstractSharedFlowKt.EMPTY_RESUMES;
        minCollectorIndex = newMin;
        long newHead = Math.min(newMin, replayIndex);
        for (long i = head; i < newHead; i++) {
            ChannelSentinels.storeAt(buffer, i, null);
        }
        bufferSize -= (int) (newHead - head);
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }

    /** Drops cleared entries from the end of the buffer. */
    public final void cleanupTail() {
        while (bufferSize > 0 && buffer[(int) (headIndex() + bufferSize - 1) & (buffer.length - 1)] == ChannelSentinels.noValue) {
            bufferSize--;
            ChannelSentinels.storeAt(buffer, headIndex() + bufferSize, null);
        }
    }

    private Object tryTakeValue(ResumeOp slot) {
        Continuation[] resumes;
        Object value;
        synchronized (this) {
            long index = slot.index;
            if (index < 0 || index >= headIndex() + bufferSize) return ChannelSentinels.noValue;
            value = buffer[(int) index & (buffer.length - 1)];
            slot.index = index + 1;
            resumes = updateCollectorIndex(index);
        }
        for (Continuation resume : resumes) {
            if (resume != null) resume.resumeWith(Unit.INSTANCE);
        }
        return value;
    }

    private Object awaitValue(ResumeOp slot, Continuation continuation) {
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cont.initCancellability();
        synchronized (this) {
            if (slot.index >= headIndex() + bufferSize) {
                slot.continuation = cont;
            } else {
                cont.resumeWith(Unit.INSTANCE);
            }
        }
        return cont.getResult();
    }

    /**
     * Sends every buffered element, then each new one, to sender until the collecting coroutine is
     * cancelled; the slot is freed then.
     */
    public static Object collectImpl(ReplayChannel channel, Sender sender, Continuation continuation) {
        ReceiveContinuation c;
        if (continuation instanceof ReceiveContinuation && (((ReceiveContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (ReceiveContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ReceiveContinuation(channel, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResumeOp slot = c.resumeOp;
        try {
            if (c.label == 0) {
                ResultKt.throwOnFailure(c.element);
                slot = channel.allocateSlot();
                c.resumeOp = slot;
                c.sender = sender;
                c.channel = channel;
                c.job = (Job) c.getContext().get(Job.Key);
            } else {
                ResultKt.throwOnFailure(c.element);
            }
            while (true) {
                Object value;
                while ((value = c.channel.tryTakeValue(slot)) == ChannelSentinels.noValue) {
                    c.label = 1;
                    if (c.channel.awaitValue(slot, c) == suspended) return suspended;
                }
                if (c.job != null) JobKt.ensureActive(c.job);
                c.label = 2;
                if (c.sender.send(value, c) == suspended) return suspended;
            }
        } catch (Throwable e) {
            if (slot != null) channel.freeSlot(slot);
            throw e;
        }
    }

    @Override
    protected ResumeOp createSlot() {
        return new ResumeOp();
    }

    @Override
    protected ResumeOp[] createSlotArray(int size) {
        return new ResumeOp[size];
    }
}
