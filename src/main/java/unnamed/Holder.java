/*
 * A plain class holding a link to a parent Holder and a current Event.
 */
package unnamed;

public class Holder {
    public Holder parent;
    public Event currentEvent;
}
