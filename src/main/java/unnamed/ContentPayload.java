/*
 * A plain mutable holder that pairs an owner object with an implementation object.
 */
package unnamed;

public class ContentPayload {
    public Object owner;
    public Object impl;
}
