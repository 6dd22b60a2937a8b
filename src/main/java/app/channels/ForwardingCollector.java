/*
 * Bridges the app's Sender to a Flow collector with a two-state suspend machine: a call at label 0
 * records the element, moves to label 1 and emits it, while a call at label 1 only rethrows any
 * failure stored in the continuation's result. Both paths finish with Unit.
 */
package app.channels;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Sender that hands each element on to a kotlinx FlowCollector, so a Receiver can feed a Flow's
 * collector.
 */
public final class ForwardingCollector implements Sender {
    public final FlowCollector collector;

    public ForwardingCollector(FlowCollector collector) {
        this.collector = collector;
    }

    @Override
    public Object send(Object obj, Continuation continuation) {
        SendContinuation c;
        // A set sign bit marks a continuation this method made, being re-entered after suspending;
        // clearing it leaves the real state in label.
        if (continuation instanceof SendContinuation && (((SendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (SendContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SendContinuation(this, continuation);
        }
        if (c.label == 0) {
            c.element = obj;
            c.label = 1;
            Object result = collector.emit(obj, c);
            // The suspension marker goes up to the caller.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        } else {
            ResultKt.throwOnFailure(c.result);
        }
        return Unit.INSTANCE;
    }
}
