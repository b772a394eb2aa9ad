package unnamed;

/** The message codec of a set of pigeon channels. */
public interface Store extends RequestConfig {
}
