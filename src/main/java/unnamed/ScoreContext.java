package unnamed;

/** What an audio candidate checks its format against: the selector and its parameters. */
public final class ScoreContext {
    public final ScoreUtil selector;
    public final SelectionParameters params;

    public ScoreContext(ScoreUtil selector, SelectionParameters params) {
        this.selector = selector;
        this.params = params;
    }
}
