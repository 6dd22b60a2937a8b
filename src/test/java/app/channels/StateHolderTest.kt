/*
 * Tests StateHolder as a flow of one current value. A new collector first receives the current
 * value, then each change, until it is cancelled; after that it no longer counts in
 * subscriptionCount. An assignment equal to the current value is not sent. A collector that is
 * busy while several values are set receives only the newest. The last test races compareAndSet
 * from two threads to show no increment is lost.
 */
package app.channels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class StateHolderTest {
    @Test
    fun collectorSeesCurrentValueThenEachNewOneUntilCancelled() = runBlocking {
        val holder = StateHolder(1)
        val seen = Channel<Any?>(Channel.UNLIMITED)
        // Dispatchers.Default runs the collector on another thread, so runBlocking's thread stays
        // free to set values and wait in receive.
        val job = launch(Dispatchers.Default) { holder.collect { seen.send(it) } }
        withTimeout(5000) {
            assertEquals(1, seen.receive())
            holder.value = 2
            assertEquals(2, seen.receive())
            assertEquals(true, holder.compareAndSet(2, 3))
            assertEquals(3, seen.receive())
            job.cancelAndJoin()
        }
        holder.value = 4
        // yield gives any pending delivery a chance to run before the channel is checked for
        // emptiness.
        yield()
        assertEquals(null, seen.tryReceive().getOrNull())
        // The cancelled collector gave its slot back.
        assertEquals(0, holder.subscriptionCount.value)
    }

    @Test
    fun equalValuesAreNotSentAgainAndASlowCollectorGetsTheLatest() = runBlocking {
        val holder = StateHolder("a")
        val seen = Collections.synchronizedList(mutableListOf<Any?>())
        val busy = CountDownLatch(1)
        val gate = CountDownLatch(1)
        val job = launch(Dispatchers.Default) {
            holder.collect {
                seen += it
                if (it == "a") {
                    busy.countDown()
                    // Holds the collector inside its first value, so "b" and "c" are both set
                    // while it is busy.
                    gate.await()
                }
            }
        }
        busy.await()
        holder.value = "b"
        holder.value = "c"
        gate.countDown()
        withTimeout(5000) { while (seen.size < 2) delay(10) }
        // "c" equals the current value, so this must not add a third entry. The compareAndSet from
        // "b" fails because the value is already "c".
        holder.value = "c"
        assertEquals(false, holder.compareAndSet("b", "d"))
        // The pause gives any wrongly sent value time to arrive before the list is compared.
        delay(100)
        job.cancelAndJoin()
        assertEquals(listOf("a", "c"), seen)
    }

    @Test
    fun racingCompareAndSetLosesNoUpdate() {
        val holder = StateHolder(0)
        val workers = (1..2).map {
            thread {
                repeat(10_000) {
                    // A failed compareAndSet means the other thread changed the value in between,
                    // so the loop rereads and retries. Two threads each succeeding 10,000 times
                    // must give exactly 20,000.
                    while (true) {
                        val value = holder.value as Int
                        if (holder.compareAndSet(value, value + 1)) break
                    }
                }
            }
        }
        workers.forEach { it.join() }
        assertEquals(20_000, holder.value)
    }
}
