/*
 * Abstract type that adds no members of its own to ResourceBase.
 */
package unnamed;

public abstract class BaseRenderer extends ResourceBase {
}
