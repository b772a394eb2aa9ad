package unnamed;

import java.io.IOException;

/** Makes the codec adapter for a renderer's configuration. */
public interface AdapterFactory {
    Adapter intercept(AdapterConfig config) throws IOException;
}
