/*
 * Final subclass of BaseResult that declares no members of its own.
 */
package unnamed;

public final class EmptyResult extends BaseResult {
}
