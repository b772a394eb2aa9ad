/*
 * Pairs a Key with an InsetsState as a value key. Two keys are equal only when both have exactly
 * the ConfigKey class and both fields match under AppCompatHelper.equal, and the hash folds the
 * two field hashes together.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

public final class ConfigKey {
  public final Key key;
  public final InsetsState insets;

  @Override
  public final boolean equals(Object other) {
    Class otherClass;
    if (this == other) {
      return true;
    }
    if (other != null) {
      otherClass = other.getClass();
    } else {
      otherClass = null;
    }
    // Compares exact classes rather than using instanceof; a null argument yields a null class
    // here and so compares unequal.
    if (!ConfigKey.class.equals(otherClass)) {
      return false;
    }
    ConfigKey configKey = (ConfigKey) other;
    if (!AppCompatHelper.equal(key, configKey.key)) {
      return false;
    }
    if (!AppCompatHelper.equal(insets, configKey.insets)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // key.hashCode() is called directly, so key must be non-null here; for example, key hash 2 and
    // insets hash 5 give 2*31+5 = 67.
    return key.hashCode() * 31 + insets.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder(Habb89b46._se_v1("").intern());
    sb.append(key);
    sb.append(Habb89b46._se_v1("").intern());
    sb.append(insets);
    sb.append(')');
    return sb.toString();
  }

  public ConfigKey(Key key, InsetsState insets) {
    // getClass() makes a null insets argument throw NullPointerException at construction; key is
    // stored unchecked.
    insets.getClass();
    this.key = key;
    this.insets = insets;
  }
}
