package unnamed;

/** How a coroutine starts. */
public enum LaunchMode {
    STANDARD
}
