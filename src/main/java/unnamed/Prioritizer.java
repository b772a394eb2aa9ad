/*
 * A one-method interface that scores a candidate with an int priority.
 */
package unnamed;

public interface Prioritizer {
    int priority(Object candidate);
}
