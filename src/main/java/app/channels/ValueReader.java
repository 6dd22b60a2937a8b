/*
 * Receiver that also exposes its current value without suspending.
 */
package app.channels;

public interface ValueReader extends Receiver {
    Object getValue();
}
