/*
 * Holds one component reference in a public mutable field, null until it is assigned.
 */
package unnamed;

public class ModuleBinding {
    public Object component;
}
