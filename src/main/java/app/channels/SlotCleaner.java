/*
 * Disposal handle stored as an entry in ReplayChannel's ring buffer at a fixed index. When
 * disposed, it overwrites its own entry with the noValue marker and has the channel trim its tail,
 * provided the entry has not been consumed or reused.
 */
package app.channels;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DisposableHandle;

public final class SlotCleaner implements DisposableHandle {
    public final ReplayChannel channel;
    public final long index;
    public final Object element;
    public final Continuation continuation;

    public SlotCleaner(ReplayChannel channel, long index, Object key, CancellableContinuationImpl continuation) {
        this.channel = channel;
        this.index = index;
        this.element = key;
        this.continuation = continuation;
    }

    @Override
    public final void dispose() {
        ReplayChannel channel = this.channel;
        // Holding the channel's monitor keeps the head index and the buffer contents consistent
        // while they are checked and changed.
        synchronized (channel) {
            // An index below the head has already left the buffer, so there is nothing to clear.
            if (this.index < channel.headIndex()) return;
            Object[] buffer = channel.buffer;
            Intrinsics.checkNotNull(buffer);
            long index = this.index;
            // The ring position may now hold a later index; in an 8-slot buffer, indices 3 and 11
            // share position 3. Only an entry that is still this handle is cleared.
            if (buffer[(int) index & (buffer.length - 1)] != this) return;
            ChannelSentinels.storeAt(buffer, index, ChannelSentinels.noValue);
            channel.cleanupTail();
        }
    }
}
