package unnamed;

import kotlin.coroutines.Continuation;

/** A data store as its first load sees it: the lock runner, the read, and where new data goes. */
public abstract class ChannelSource {
    public EmissionSink output;

    public abstract InitRunner runner();

    /** Reads the stored data, or the default when there is none. */
    public abstract Object read(boolean locked, Continuation continuation);

    public static Object load(ChannelSource source, boolean locked, Continuation continuation) {
        return source.read(locked, continuation);
    }
}
