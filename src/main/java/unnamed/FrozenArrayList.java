package unnamed;

/** An immutable list made by a FrozenListBuilder. */
public final class FrozenArrayList extends ParcelList {
    public FrozenArrayList(Object[] array, int size) {
        super(array, size);
    }
}
