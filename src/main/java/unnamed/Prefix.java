/*
 * Tests for null in one of two ways: kind 0 checks the key of a Map.Entry, and any other kind
 * checks the input itself.
 */
package unnamed;

import java.util.Map;

public final class Prefix implements ValuePredicate {
    public final int kind;

    public Prefix(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean apply(Object input) {
        switch (this.kind) {
            case 0:
                return ((Map.Entry) input).getKey() != null;
            default:
                return input != null;
        }
    }
}
