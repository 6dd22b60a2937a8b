package app.state;

import java.util.List;

import app.channels.StateHolder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Read-only view of a StateHolder: readers see its value and collect it, but cannot set it.
 */
public final class ErrorHandler implements StateFlow<Object> {
    /** The wrapped flow. */
    public final StateHolder settings;

    /** The second argument is what every caller passes (20) and selects nothing. */
    public ErrorHandler(StateHolder settings, int unused) {
        this.settings = settings;
    }

    @Override
    public Object getValue() {
        return settings.getValue();
    }

    @Override
    public List<Object> getReplayCache() {
        return settings.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return settings.collect(collector, continuation);
    }
}
