package unnamed;

import kotlin.coroutines.Continuation;

// A producer that can suspend until its channel closes, then run a block.
public interface CloseAwaiter {
    Object awaitClose(Runnable block, Continuation continuation);
}
