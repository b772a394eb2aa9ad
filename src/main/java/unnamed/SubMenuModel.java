/*
 * A ViewController carrying one Item, whose only field is flags.
 */
package unnamed;

public class SubMenuModel extends ViewController {
    public Item item;

    public static class Item {
        public int flags;
    }
}
