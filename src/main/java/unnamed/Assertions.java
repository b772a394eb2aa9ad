package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.io.File;
import java.io.IOException;

// Failure helpers (fail throws IllegalStateException, failIndex IndexOutOfBoundsException), a warning log,
// file-named I/O errors, the thread-context hooks of a resumed coroutine and a flow completion handler call.
public final class Assertions {
    // The thread-context state when a context has no thread-context elements.
    public static final Object NO_THREAD_ELEMENTS = new Object();

    public static void fail(String message) {
        Log2.throwIllegalState(message);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void failIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void warn(String message) {
        Log2.warn(message);
    }

    public static IOException wrapFileException(File file, IOException cause) {
        return new FileRequestException(Habb89b46._se_v1("").intern() + file.getAbsolutePath(), cause);
    }

    // The app's contexts carry no thread-context elements: nothing to set or restore.
    public static Object updateThreadContext(Object context, Object marker) {
        return NO_THREAD_ELEMENTS;
    }

    public static void restoreThreadContext(Object context, Object previous) {
    }

    // Runs a completion action with the failure cause; a different failure of the action keeps the cause suppressed.
    public static Object invokeHandler(Object collector, CompletionAction action, Throwable cause, Object continuation) {
        try {
            return action.invoke(collector, cause, continuation);
        } catch (Throwable e) {
            if (cause != null && cause != e) {
                e.addSuppressed(cause);
            }
            throw JobImpl.sneaky(e);
        }
    }
}
