/*
 * Holds the state of a suspended MediaUtils.readFileAsync call; on resume it stores the result,
 * sets label's top bit, and calls that function again with itself.
 */
package unnamed;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class FileWriteContinuation extends ContinuationImpl {
    public File file;
    public Object result;
    public int label;

    public FileWriteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MediaUtils.readFileAsync(null, null, this);
    }
}
