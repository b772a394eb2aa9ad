package unnamed;

import java.util.HashSet;

/** The set of media library modules that have been loaded. */
public final class NativeLibraryLoader {
    public static final HashSet registeredModules = new HashSet();

    public static synchronized void register(String name) {
        registeredModules.add(name);
    }
}
