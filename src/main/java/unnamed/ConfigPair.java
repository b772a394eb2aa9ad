/*
 * Immutable pair holding a Config and a State as public final fields.
 */
package unnamed;

public final class ConfigPair
{
  public final Config left;
  public final State right;

  public ConfigPair(Config left, State right)
  {
    this.left = left;
    this.right = right;
  }
}
