package unnamed;

import java.util.ArrayList;

/** Collects elements, then builds an immutable list of them. */
public final class FrozenListBuilder {
    public final ArrayList elements = new ArrayList();

    public FrozenListBuilder add(Object element) {
        elements.add(element);
        return this;
    }

    public FrozenArrayList build() {
        return new FrozenArrayList(elements.toArray(), elements.size());
    }
}
