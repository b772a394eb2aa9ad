package unnamed;

/** A subtitle parser for SubRip text. */
public class SimpleTextDecoder implements ResultCallback {
}
