/*
 * Function of one argument that returns a result through invoke.
 */
package unnamed;

public interface Callback1 {
    Object invoke(Object value);
}
