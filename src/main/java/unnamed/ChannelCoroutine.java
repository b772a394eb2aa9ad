package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

/** A store with its file-side members (the DataStore implementation as its file readers see it). */
public class ChannelCoroutine extends StateStore {
    /** The store's file and how its coordinator is made. */
    public FileRegistry registry;
    /** The versions of the store file. */
    public final RetryCounter retryCounter = new RetryCounter();
    /** The open file's handle, once opened. */
    public final AtomicReference lockHandle = new AtomicReference();

    public ChannelCoroutine(TaskScope scope, Object data) {
        super(scope, data);
    }

    public final RetryCounter getRetryCounter() {
        return retryCounter;
    }

    /** Reads the stored data (the default when nothing was written). */
    public final Object receive(Continuation continuation) {
        return data;
    }

    /** Reads the data into a state under the coordinator lock. */
    public static Object awaitResult(ChannelCoroutine owner, boolean flag, Continuation continuation) {
        Object value = owner.receive(continuation);
        return new Emission(value != null ? value.hashCode() : 0, owner.version, value);
    }
}
