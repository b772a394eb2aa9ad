package unnamed;

/** A message handler of the messenger. */
public interface BufferWriter extends Config {
}
