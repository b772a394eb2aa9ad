package unnamed;

import java.util.List;

// The builder of a ChannelConfig (a media format).
public final class Metadata {
  public String name;
  public String typeName;
  public String mimeType;
  public String language;
  public int selectionFlags;
  public int roleFlags;
  public List initializationData;
}
