/*
 * Implements the send paths of a buffered channel that never suspends. A full buffer either drops
 * the new element or evicts the oldest one, by mode. The constructor rejects SUSPEND and
 * capacities below 1. trySend and send both go through resolve, and send only adds the turning of
 * a failed result into the channel's closed exception.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Buffered channel whose behaviour on a full buffer is chosen by its {@link OverflowMode}.
 */
public final class ModeOperation extends ChannelBuilder {
    public final OverflowMode mode;

    public ModeOperation(int capacity, OverflowMode mode) {
        super(capacity);

        this.mode = mode;
        // SUSPEND is refused; even if the reporting helper returns, throw null still stops
        // construction.
        if (mode == OverflowMode.SUSPEND) {
            BundleMapper.failWith(ClassResolver.forClass(ChannelBuilder.class).getSimpleName(), Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern());
            throw null;
        }
        // Capacity must be at least 1, so 0 or a negative value fails the same way.
        if (capacity < 1) {
            Diagnostics.illegalArgument(ConfigUtil.joinMessage(capacity, Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern()));
            throw null;
        }
    }

    public final Object resolve(Object element, boolean isSend) {
        if (mode == OverflowMode.DROP_LATEST) {
            Object bufferResult = super.trySend(element);
            // For DROP_LATEST, a Closed result that is not a Failure is reported as success
            // (Unit), and the element is silently dropped.
            if ((bufferResult instanceof Closed) && !(bufferResult instanceof Failure)) {
                return Unit.INSTANCE;
            }

            return bufferResult;
        }

        // Every mode except DROP_LATEST goes to sendDropOldest.
        return sendDropOldest(element);
    }

    @Override
    public final Object trySend(Object element) {
        return resolve(element, false);
    }

    @Override
    public final Object send(Object element, Continuation continuation) {
        try {
            Object bufferResult = resolve(element, true);
            // Only a Failure becomes an exception; every other outcome reports Unit without
            // suspending.
            if (bufferResult instanceof Failure) {
                throw getClosedException();
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean isBlocking() {
        // True only for DROP_OLDEST.
        return mode == OverflowMode.DROP_OLDEST;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
