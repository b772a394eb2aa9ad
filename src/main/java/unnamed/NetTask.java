package unnamed;

/** Reports a failed call to Dart: the failure result of the error. */
public final class NetTask {
    public static Object postError(Throwable error) {
        return ConfigUtil.createFailure(error);
    }
}
