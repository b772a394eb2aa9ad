package unnamed;

/** The request a Source is opened with. */
public interface Initializer {
}
