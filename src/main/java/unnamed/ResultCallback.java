package unnamed;

/** Marker for the subtitle parsers the parser factory returns. */
public interface ResultCallback {
}
