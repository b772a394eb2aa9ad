/*
 * Both methods always throw a RuntimeException whose message is the given text followed directly
 * by the model class, with the cause attached.
 */
package unnamed;

// Failures while creating a ViewModel.
public final class ResultCallback3 {
    public static void fail(String message, Class modelClass, Exception cause) {
        failCreation(message, modelClass, cause);
    }

    public static void failCreation(String message, Class modelClass, Throwable cause) {
        throw new RuntimeException(message + modelClass, cause);
    }
}
