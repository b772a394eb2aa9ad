/*
 * An enumeration with a single constant, IDLE.
 */
package unnamed;

public enum DispatchStatus {
    IDLE
}
