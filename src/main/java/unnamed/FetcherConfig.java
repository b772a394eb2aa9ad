package unnamed;

/** Configuration of a Fetcher api: the codec of its channels. */
public interface FetcherConfig {
    Store createStore();
}
