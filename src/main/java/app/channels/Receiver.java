/*
 * Contract for a source that delivers its values into a given Sender, and may suspend.
 */
package app.channels;

import kotlin.coroutines.Continuation;

public interface Receiver {
    Object receive(Sender sender, Continuation continuation);
}
