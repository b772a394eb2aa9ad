package unnamed;

// Back-stack listeners' progress call, removed by the shrinker: reaching it always fails.
public final class ProgressNotifier {
    public static void notifyProgress() {
        throw new NullPointerException();
    }
}
