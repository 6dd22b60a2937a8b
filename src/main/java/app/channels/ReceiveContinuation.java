/*
 * Suspend frame for ReplayChannel.collectImpl. Its fields carry the sender, slot, element and job
 * across a suspension, and invokeSuspend stores the resumed result, flags the label and re-enters
 * collectImpl with this same frame.
 */
package app.channels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class ReceiveContinuation extends ContinuationImpl {
    public Sender sender;
    public ResumeOp resumeOp;
    public Object element;
    public final ReplayChannel owner;
    public Job job;
    public ReplayChannel channel;
    public int label;

    public ReceiveContinuation(ReplayChannel channel, Continuation continuation) {
        super(continuation);
        this.owner = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.element = obj;
        // Setting the top bit follows the Kotlin coroutine state-machine convention, which marks
        // the frame as being resumed rather than newly created.
        this.label |= Integer.MIN_VALUE;
        ReplayChannel.collectImpl(this.owner, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
