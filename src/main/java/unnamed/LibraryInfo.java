package unnamed;

import apkmanager.stringen.v1.Habb89b46;

/** Name of the media library. */
public final class LibraryInfo {
    public static final String TAG = Habb89b46._se_v1("").intern();
}
