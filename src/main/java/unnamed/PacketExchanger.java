/*
 * Three immutable ints set once in the constructor, ordered high, middle, low.
 */
package unnamed;

// A three-part version number.
public class PacketExchanger {
    public final int high;
    public final int middle;
    public final int low;

    public PacketExchanger(int high, int middle, int low) {
        this.high = high;
        this.middle = middle;
        this.low = low;
    }
}
