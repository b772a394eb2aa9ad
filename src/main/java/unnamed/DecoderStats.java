package unnamed;

/** Counters of a decoder. */
public final class DecoderStats {
}
