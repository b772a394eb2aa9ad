/*
 * A test on a single object, where apply returns whether the input matches.
 */
package unnamed;

public interface ValuePredicate {
    boolean apply(Object input);
}
