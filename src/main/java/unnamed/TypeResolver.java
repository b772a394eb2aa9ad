/*
 * Maps a MIME type's top-level part to a track type number; isImage just tests that number.
 */
package unnamed;

/** Track types of MIME names: 1 audio, 2 video, 3 text, 4 image, -1 unknown. */
public final class TypeResolver {
    public static boolean isImage(String mimeType) {
        return resolveType(mimeType) == 4;
    }

    public static int resolveType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        int slash = mimeType.indexOf('/');
        // Text before the first slash picks the case, so "video/mp4" gives 2; a string without a
        // slash is matched whole, and the match is case-sensitive.
        switch (slash == -1 ? mimeType : mimeType.substring(0, slash)) {
            case "audio":
                return 1;
            case "video":
                return 2;
            case "text":
                return 3;
            case "image":
                return 4;
            default:
                return -1;
        }
    }
}
