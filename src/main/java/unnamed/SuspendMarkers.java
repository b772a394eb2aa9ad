package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** The marker a suspend function returns when it suspends. */
public final class SuspendMarkers {
    public static Object getCOROUTINE_SUSPENDED() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
