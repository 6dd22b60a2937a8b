/*
 * Suspend frame for ForwardingCollector.send. invokeSuspend stores the resumed result, sets the
 * top bit of label as the resumption flag, and calls send again with this frame so it continues
 * where it stopped.
 */
package app.channels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendContinuation extends ContinuationImpl {
    public Sender sender;
    public Object element;
    public final ForwardingCollector channel;
    public int label;
    public Object result;

    public SendContinuation(ForwardingCollector channel, Continuation continuation) {
        super(continuation);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.channel.send(null, this);
    }
}
