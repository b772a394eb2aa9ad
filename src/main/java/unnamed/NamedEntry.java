/*
 * Holds a name that the constructor sets and that can be changed afterwards.
 */
package unnamed;

public class NamedEntry {
    public String name;

    public NamedEntry(String name) {
        this.name = name;
    }
}
