package unnamed;

import java.util.Iterator;

/** A lazily computed sequence of values. */
public interface LazySequence extends ItemSequence {
    @Override
    Iterator iterator();
}
