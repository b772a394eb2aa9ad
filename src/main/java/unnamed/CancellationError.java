package unnamed;

import java.util.concurrent.CancellationException;

/** A job that can be completed with a state and tells why it was cancelled. */
public interface CancellationError {
    boolean handle(Object state);

    CancellationException getCancellationException();
}
