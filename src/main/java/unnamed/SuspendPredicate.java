package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending test of a value: returns a Boolean, or the suspended marker. */
public interface SuspendPredicate {
    Object test(Object value, Continuation continuation);
}
