/*
 * Declares an abstract Runnable with no members, leaving run to subclasses.
 */
package unnamed;

public abstract class BaseRunnable implements Runnable {
}
