package unnamed;

/** A media item of a playlist. */
public final class MediaItemInfo {
}
