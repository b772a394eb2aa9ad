/*
 * Boxes raw values into Outcome objects: a local Failure or a kotlin.Result.Failure becomes a
 * failed outcome that carries its exception, and any other value becomes a successful outcome that
 * carries the value.
 */
package unnamed;

public final class Result {
    public static Object constructor_impl(Object value) {
        return value;
    }

    public static Object box_impl(Object value) {
        if (value instanceof Failure) {
            return new Outcome(true, ((Failure) value).exception, null);
        }
        if (value instanceof kotlin.Result.Failure) {
            return new Outcome(true, ((kotlin.Result.Failure) value).exception, null);
        }
        return new Outcome(false, null, value);
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
