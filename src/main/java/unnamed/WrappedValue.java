/*
 * ValueNode that holds one Element; toString prints a fixed prefix, then the element, then a
 * closing square bracket.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

public final class WrappedValue implements ValueNode {

    public final Element value;

    public WrappedValue(Element value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return Habb89b46._se_v1("").intern() + value + ']';
    }

}
