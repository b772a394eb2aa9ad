package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending action on a file; IOExceptions it throws get the file's name. */
public interface FileAction {
    Object run(Continuation continuation);
}
