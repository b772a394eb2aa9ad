/*
 * A collector that passes each received value straight to its listener and finishes at once with
 * Unit, never suspending; kind is only stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A collector that hands each value to a listener. */
public final class SourceNode implements SendChannel {
    public final int kind;
    public final ConfigChangeListener listener;

    public SourceNode(int kind, ConfigChangeListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object proceed(Object value, Continuation continuation) {
        listener.accept(value);
        return Unit.INSTANCE;
    }
}
