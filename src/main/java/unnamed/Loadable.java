/*
 * A unit of loading: load does the work and may throw IOException, while cancelLoad asks it to
 * stop.
 */
package unnamed;

import java.io.IOException;

public interface Loadable {
    void cancelLoad();

    void load() throws IOException;
}
