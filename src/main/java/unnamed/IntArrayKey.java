/*
 * Value key built from three ints and two int arrays, compared and hashed by content so equal data
 * finds the same hash-map entry; the superclass gets a fixed string from Habb89b46._se_v1.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.util.Arrays;

public final class IntArrayKey extends KeyBase
{
  public final int firstValue;
  public final int secondValue;
  public final int thirdValue;
  /**
   * The arrays are stored as given, not copied, so changing one after the key is in a hash map
   * changes its hash and the entry can no longer be found.
   */
  public final int[] firstArray;
  public final int[] secondArray;

  public IntArrayKey(int firstValue, int secondValue, int[] firstArray, int[] secondArray, int thirdValue)
  {
    super(Habb89b46._se_v1("").intern());
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.firstArray = firstArray;
    this.secondArray = secondArray;
  }

  public final boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    IntArrayKey key = (IntArrayKey)other;
    // Arrays.equals compares element by element and treats two null arrays as equal.
    if ((this.firstValue == key.firstValue) && (this.secondValue == key.secondValue) && (this.thirdValue == key.thirdValue) && (Arrays.equals(this.firstArray, key.firstArray)) && (Arrays.equals(this.secondArray, key.secondArray)))
      return true;
    return false;
  }

  public final int hashCode()
  {
    // Folds each field in by multiplying by 31 and adding, starting from 527, which is 17 * 31;
    // keys equal under equals always give the same value.
    return 31 * (31 * (31 * (31 * (527 + this.firstValue) + this.secondValue) + this.thirdValue) + Arrays.hashCode(this.firstArray)) + Arrays.hashCode(this.secondArray);
  }
}
