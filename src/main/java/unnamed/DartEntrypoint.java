package unnamed;

// Where the Dart program starts: the bundle, the function and its library.
public final class DartEntrypoint {
  public final String bundlePath;
  public final String entrypoint;
  public final String libraryPath;

  public DartEntrypoint(String bundlePath, String entrypoint, String libraryPath) {
    this.bundlePath = bundlePath;
    this.entrypoint = entrypoint;
    this.libraryPath = libraryPath;
  }
}
