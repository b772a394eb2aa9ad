package unnamed;

/** Options of a subtitle parse call. */
public interface SubtitleSink {
}
