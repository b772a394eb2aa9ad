/*
 * Immutable value key built from name, source, params, tag and timestamp. Equality compares each
 * field through BackEventMapper.equal, and the hash folds each field's BackEventMapper.hash into a
 * seed taken from the class hash, so keys with equal fields are equal and hash alike. The params
 * map is kept by reference, exactly as the constructor receives it.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.util.Map;

public final class QueryKey {
  public final String name;
  public final DataSource source;
  public final Map params;
  public final String tag;
  public final Long timestamp;

  @Override
  public final boolean equals(Object other) {
    // A null or differently classed argument is rejected before the identity shortcut; the exact
    // class check means only QueryKey instances can ever be equal.
    if (other == null || !other.getClass().equals(QueryKey.class)) return false;
    if (this == other) return true;
    QueryKey key = (QueryKey) other;
    return BackEventMapper.equal(name, key.name)
        && BackEventMapper.equal(source, key.source)
        && BackEventMapper.equal(params, key.params)
        && BackEventMapper.equal(tag, key.tag)
        && BackEventMapper.equal(timestamp, key.timestamp);
  }

  @Override
  public final int hashCode() {
    // Each step computes result = 31*result + fieldHash; for example, a seed h and a name hash of
    // 1 give 31h+1 before source is folded in.
    int result = QueryKey.class.hashCode();
    result = 31 * result + BackEventMapper.hash(name);
    result = 31 * result + BackEventMapper.hash(source);
    result = 31 * result + BackEventMapper.hash(params);
    result = 31 * result + BackEventMapper.hash(tag);
    result = 31 * result + BackEventMapper.hash(timestamp);
    return result;
  }

  @Override
  public final String toString() {
    return new StringBuilder()
        .append(Habb89b46._se_v1("").intern())
        .append(name)
        .append(Habb89b46._se_v1("").intern())
        .append(source)
        .append(Habb89b46._se_v1("").intern())
        .append(params)
        .append(Habb89b46._se_v1("").intern())
        .append(tag)
        .append(Habb89b46._se_v1("").intern())
        .append(timestamp)
        .append(Habb89b46._se_v1("").intern())
        .toString();
  }

  public QueryKey(
      String name,
      DataSource source,
      Map params,
      String tag,
      Long timestampMs) {
    this.name = name;
    this.source = source;
    this.params = params;
    this.tag = tag;
    this.timestamp = timestampMs;
  }
}
