package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation passed to flow collect calls. */
public interface Continuation2 extends Continuation {
}
