package unnamed;

// The audio-attributes builder for API 26 and later.
public class AttributesBuilderApi26 extends AttributesBuilderImpl {
  public AttributesBuilderApi26(int kind) {
    super(kind);
  }
}
