package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a generated sequence: the source's value first, then the mapper applied to the previous value, until null. */
public final class MappedIterator implements Iterator {
    public final MappedIterable owner;
    public Object nextItem;
    // -2: not computed yet, 0: no more values, 1: nextItem is ready.
    public int state = -2;

    public MappedIterator(MappedIterable owner) {
        this.owner = owner;
    }

    private void compute() {
        if (state == -2) {
            nextItem = owner.source.getValue();
        } else {
            nextItem = owner.mapper.apply(nextItem);
        }
        state = nextItem == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (state < 0) {
            compute();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (state < 0) {
            compute();
        }
        if (state == 0) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        state = -1;
        return result;
    }
}
