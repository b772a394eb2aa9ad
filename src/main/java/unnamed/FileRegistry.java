package unnamed;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** The file of a store and how its coordinator is made; the process-wide set of open store files. */
public class FileRegistry {
    public static final Object lock = new Object();
    public static final Set activePaths = new HashSet();
    public final ValueProvider directoryProvider;
    public final AccessFactory accessFactory;

    public FileRegistry(ValueProvider directoryProvider, Mapper coordinatorProducer) {
        this.directoryProvider = directoryProvider;
        this.accessFactory = new AccessFactory(coordinatorProducer);
    }

    /** Makes the coordinator of a file. */
    public static final class AccessFactory {
        public final Mapper producer;

        public AccessFactory(Mapper producer) {
            this.producer = producer;
        }

        public Object create(File file) {
            return producer.apply(file);
        }
    }
}
