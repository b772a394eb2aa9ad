package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending transform of the current data. */
public interface SuspendTransform {
    Object apply(Object current, Continuation continuation);
}
