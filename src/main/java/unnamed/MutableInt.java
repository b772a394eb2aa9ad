/*
 * Serializable holder for a mutable int whose toString prints just the number.
 */
package unnamed;

import java.io.Serializable;

public final class MutableInt implements Serializable {

  public int value;

  @Override
  public final String toString() {
    return String.valueOf(value);
  }

}
