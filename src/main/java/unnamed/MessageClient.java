package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The preferences plugin on its DataStore store: string values by key, lists through the encoder. */
public final class MessageClient {
    public final ModeLogger encoder;
    public final StateStore store;

    public MessageClient(ModeLogger encoder, StateStore store) {
        this.encoder = encoder;
        this.store = store;
    }

    /** Sets key to value in the store (read first, when not yet read). */
    public static Object send(MessageClient client, String key, String value, Continuation continuation) {
        StateStore.readState(client.store);
        Map next = client.store.data != null ? new HashMap((Map) client.store.data) : new HashMap();
        next.put(key, value);
        if (client.store.write(next, true, continuation) == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        }
        return Unit.INSTANCE;
    }
}
