package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

/** Read-only iterator over a list, starting at an index. */
public class IndexedIterator extends ReadOnlyIterator {
    public final List list;
    public int position;

    public IndexedIterator(int position, List list) {
        this.position = position;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.position++);
    }
}
