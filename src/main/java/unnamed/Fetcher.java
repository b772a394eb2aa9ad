package unnamed;

import java.util.List;

/** A host api that MediaUtils.bindCallbacks puts on three pigeon channels; call(method, args) answers one message. */
public abstract class Fetcher {
    public FetcherConfig config;

    public abstract Object call(int method, List args);
}
