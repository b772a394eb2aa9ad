/*
 * Supplies one of two values, picked by kind. Kind 0 opens a lock handle on a directory and
 * refuses any directory whose canonical path is already listed as active in FileRegistry. Every
 * other kind returns the coordinator of the owner's existing lock handle. All checked exceptions,
 * such as those from path canonicalisation, are rethrown undeclared.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.io.File;
import java.util.Set;

public final class LockedFileLoader implements ValueProvider {
    public final int kind;
    public final ChannelCoroutine owner;

    public LockedFileLoader(final ChannelCoroutine owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object getValue() {
        try {
            final int kind = this.kind;
            final ChannelCoroutine owner = this.owner;
            switch (kind) {
                case 0: {
                    final FileRegistry registry = owner.registry;
                    final String prefix = Habb89b46._se_v1("").intern();
                    final File directory = (File) registry.directoryProvider.getValue();
                    // Canonicalising makes different spellings of the same directory map to the
                    // same active path.
                    final File canonicalFile = directory.getCanonicalFile();
                    // The check and the insert happen under one static lock, so two loaders cannot
                    // both claim the same path.
                    synchronized (FileRegistry.lock) {
                        final String absolutePath = canonicalFile.getAbsolutePath();
                        Set activePaths = FileRegistry.activePaths;
                        if (activePaths.contains(absolutePath)) {

                            // An already active path throws IllegalStateException, with a message
                            // built around that path.
                            throw new IllegalStateException(new StringBuilder(prefix).append(absolutePath).append(Habb89b46._se_v1("").intern()).toString());
                        }
                        absolutePath.getClass();
                        // The path is added here and not removed in this method.
                        activePaths.add(absolutePath);
                    }

                    FileAccess access = (FileAccess) registry.accessFactory.create(canonicalFile);
                    FileKey key = new FileKey(0, canonicalFile);
                    return new FileLockHandle(canonicalFile, access, key);
                }
                default: {
                    // The cast assumes the owner's lockHandle already holds a FileLockHandle.
                    return ((FileLockHandle) owner.lockHandle.get()).coordinator;
                }
            }
        } catch (Throwable thrown) {
            // Passes the original throwable on unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
