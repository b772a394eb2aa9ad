package unnamed;

import android.net.Uri;

// A picked file copied into the cache: path, name, Uri, size and, when asked for, its bytes.
public final class PickedFile {
  public final String path;
  public final String name;
  public final Uri uri;
  public final long size;
  public final byte[] bytes;

  public PickedFile(String path, String name, Uri uri, long size, byte[] bytes) {
    this.path = path;
    this.name = name;
    this.uri = uri;
    this.size = size;
    this.bytes = bytes;
  }
}
