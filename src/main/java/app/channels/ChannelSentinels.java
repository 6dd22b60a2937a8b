/*
 * Holds the marker symbols that the channel classes compare against by identity, a ring-buffer
 * store helper, and a shortcut that launches a flow's collection in a scope.
 */
package app.channels;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.internal.Symbol;

public abstract class ChannelSentinels {
    public static final Symbol noValue = new Symbol("NO_VALUE");
    public static final Symbol none = new Symbol("NONE");
    public static final Symbol pending = new Symbol("PENDING");

    /**
     * The mask gives index modulo length only when buffer.length is a power of two. In an 8-slot
     * buffer, index 5 lands at 5 & 7 = 5 and index 9 at 9 & 7 = 1.
     */
    public static final void storeAt(Object[] buffer, long index, Object element) {
        buffer[((int) index) & (buffer.length - 1)] = element;
    }

    public static final void collectIn(Flow flow, CoroutineScope coroutineScope) {
        FlowKt.launchIn(flow, coroutineScope);
    }
}
