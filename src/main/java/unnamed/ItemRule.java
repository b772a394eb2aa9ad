/*
 * A fixed kind plus a mutable type and two boolean flags.
 */
package unnamed;

public final class ItemRule {
    public final int kind;
    public int type;
    public boolean primaryFlag;
    public boolean secondaryFlag;

    public ItemRule(int kind) {
        this.kind = kind;
    }
}
