package unnamed;

/** A subtitle parser for TTML documents. */
public class TimedTextDecoder implements ResultCallback {
}
