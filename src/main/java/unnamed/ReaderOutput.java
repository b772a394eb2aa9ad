package unnamed;

/** What a container reader writes its tracks and seek map to. */
public interface ReaderOutput {
}
