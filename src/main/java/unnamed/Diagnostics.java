/*
 * An identity Mapper tagged with a kind, plus static helpers that log errors at error or warning
 * level or fail through ArgChecks and Assertions.
 */
package unnamed;

import android.util.Log;

import apkmanager.stringen.v1.Habb89b46;

public final class Diagnostics implements Mapper {
    public final int kind;

    public Diagnostics(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // Returns the input unchanged, whatever the kind.
        return input;
    }

    public static void report(Throwable error) {
        Log.e(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), error);
    }

    public static void fail(String message) {
        ArgChecks.fail(message);
    }

    public static void fail() {
        Assertions.fail();
    }

    public static void log(Throwable error) {
        Log.w(Habb89b46._se_v1("").intern(), error);
    }

    /**
     * Does the same as fail(String): both go to ArgChecks.fail.
     */
    public static void illegalArgument(String message) {
        ArgChecks.fail(message);
    }
}
