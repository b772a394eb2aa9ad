package unnamed;

import apkmanager.stringen.v1.Habb89b46;

public final class ConfigKey {
  public final Key key;
  public final InsetsState config;

  @Override
  public final boolean equals(Object obj) {
    Class kClass;
    if (this == obj) {
      return true;
    }
    if (obj != null) {
      kClass = obj.getClass();
    } else {
      kClass = null;
    }
    if (!ConfigKey.class.equals(kClass)) {
      return false;
    }
    ConfigKey configKey = (ConfigKey) obj;
    if (!AppCompatHelper.equal(key, configKey.key)) {
      return false;
    }
    if (!AppCompatHelper.equal(config, configKey.config)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return key.hashCode() * 31 + config.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder(Habb89b46._se_v1("").intern());
    sb.append(key);
    sb.append(Habb89b46._se_v1("").intern());
    sb.append(config);
    sb.append(')');
    return sb.toString();
  }

  public ConfigKey(Key key, InsetsState config) {
    config.getClass();
    this.key = key;
    this.config = config;
  }
}
