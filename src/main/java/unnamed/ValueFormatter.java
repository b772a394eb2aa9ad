package unnamed;

import apkmanager.stringen.v1.Habb89b46;

/** RTSP method names and message lines. */
public final class ValueFormatter {
    // the name of an RTSP method number (the names are hidden)
    public static String format(int method) {
        return Habb89b46._se_v1("").intern();
    }
}
