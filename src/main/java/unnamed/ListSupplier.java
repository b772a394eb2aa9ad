/*
 * A Serializable Factory whose get returns a new ArrayList with initial capacity 2 on each call,
 * so callers never share a list.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.io.Serializable;
import java.util.ArrayList;

public final class ListSupplier implements Factory, Serializable {
  public final int capacity;

  @Override
  public final Object get() {
    return new ArrayList(capacity);
  }

  public ListSupplier() {
    ResourceBase.checkNonnegative(2, Habb89b46._se_v1("").intern());
    this.capacity = 2;
  }
}
