package unnamed;

/** A media format being built. */
public class FormatDraft {
    public Notice metadata;
}
