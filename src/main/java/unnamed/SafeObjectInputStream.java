package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.List;

/** Reads a serialised string list: classes other than lists and strings are refused. */
public final class SafeObjectInputStream extends ObjectInputStream {
    public SafeObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected final Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        Class type = super.resolveClass(desc);
        if (!List.class.isAssignableFrom(type) && type != String.class) {
            throw new InvalidClassException(desc.getName());
        }
        return type;
    }
}
