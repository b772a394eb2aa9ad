package unnamed;

/** The name some callers use for CoroutineSingletons (getCOROUTINE_SUSPENDED). */
public final class SuspendIntrinsics extends CoroutineSingletons {
}
