/*
 * Joins reading a current value, receiving into a Sender, and sending.
 */
package app.channels;

public interface ChannelEndpoint extends ValueReader, Receiver, Sender {}
