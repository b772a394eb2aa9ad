package unnamed;

import java.util.List;

// A media format: the sample MIME type (read as name, typeName or mimeType), language, selection and role
// flags, and the initialization data.
public final class ChannelConfig {
  public final String name;
  public final String typeName;
  public final String mimeType;
  public final String language;
  public final int selectionFlags;
  public final int roleFlags;
  public final List data;

  public ChannelConfig(Metadata metadata) {
    this.name = metadata.name;
    this.typeName = metadata.typeName;
    this.mimeType = metadata.mimeType;
    this.language = metadata.language;
    this.selectionFlags = metadata.selectionFlags;
    this.roleFlags = metadata.roleFlags;
    this.data = metadata.initializationData;
  }

  public Metadata buildUpon() {
    Metadata metadata = new Metadata();
    metadata.name = name;
    metadata.typeName = typeName;
    metadata.mimeType = mimeType;
    metadata.language = language;
    metadata.selectionFlags = selectionFlags;
    metadata.roleFlags = roleFlags;
    metadata.initializationData = data;
    return metadata;
  }
}
