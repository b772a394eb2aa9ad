package unnamed;

import java.util.List;

/** Read-only iterator over a list, starting at an index. */
public class IndexedIterator extends ReadOnlyListIterator {
    public IndexedIterator(int position, List list) {
        super(list, position);
    }
}
