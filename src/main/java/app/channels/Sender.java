/*
 * Contract for a target that accepts one value at a time and may suspend.
 */
package app.channels;

import kotlin.coroutines.Continuation;

public interface Sender {
    Object send(Object obj, Continuation continuation);
}
