/*
 * Pairs a source with a mapping function; each iterator() call builds a fresh MappedIterator from
 * this object, and the constructor only stores the two fields.
 */
package unnamed;

import java.util.Iterator;

public final class MappedIterable implements LazySequence {
    
    public final PoolSettings source;
    
    public final MappingFunction mapper;
    
    public MappedIterable(
            final PoolSettings source,
            final MappingFunction mapper) {
        this.source = source;
        this.mapper = mapper;
    }
    
    @Override
    public final Iterator iterator() {
        return new MappedIterator(
                this
        );
    }
}
