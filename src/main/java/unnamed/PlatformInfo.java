package unnamed;

/** The device the app runs on. */
public final class PlatformInfo {
    public static final String DEVICE = android.os.Build.DEVICE;
}
