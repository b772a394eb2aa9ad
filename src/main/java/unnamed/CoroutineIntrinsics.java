package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class CoroutineIntrinsics {
    /** The marker a suspending call returns when it suspends. */
    public static Object getCOROUTINE_SUSPENDED() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
