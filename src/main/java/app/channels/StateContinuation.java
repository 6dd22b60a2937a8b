/*
 * Suspend frame for StateHolder.receive. It keeps the sender, last seen value, slot and job across
 * a suspension, and invokeSuspend records the result, flags the label as a resume and re-enters
 * receive with this frame.
 */
package app.channels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class StateContinuation extends ContinuationImpl {
    public Sender sender;
    public Object expected;
    public StateSlot slot;
    public Object value;
    public final StateHolder stateFlow;
    public int label;
    public Job job;
    public StateHolder state;

    public StateContinuation(StateHolder stateFlow, Continuation continuation) {
        super(continuation);
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        this.stateFlow.receive(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
