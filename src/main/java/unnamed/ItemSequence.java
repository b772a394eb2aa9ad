package unnamed;

import java.util.Iterator;

/** A sequence of values, walked by its iterator. */
public interface ItemSequence {
    Iterator iterator();
}
