package unnamed;

/** Renderer capability flags: the format support is held in the low 3 bits. */
public final class BitFlags {
    public static int pack(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareSupport;
    }

    // 4: handled; 3: exceeds the renderer's capabilities
    public static boolean isFormatSupported(int support, boolean allowExceedsCapabilities) {
        int formatSupport = support & 7;
        return formatSupport == 4 || (allowExceedsCapabilities && formatSupport == 3);
    }
}
