/*
 * Converts a platform back event into the three-entry map sent to Dart.
 */
package unnamed;

import android.window.BackEvent;

import apkmanager.stringen.v1.Habb89b46;

import java.util.ArrayList;
import java.util.HashMap;

public final class BackEventConverter {
    // The event as a map for Dart: touch offset, progress and swipe edge.
    public static Object convert(BackEvent event) {
        HashMap map = new HashMap(3);
        float x = event.getTouchX();
        float y = event.getTouchY();
        ArrayList touch = null;
        // Touch stays null unless both coordinates are real numbers; if either is NaN the map
        // holds null under the touch key.
        if (!Float.isNaN(x) && !Float.isNaN(y)) {
            touch = new ArrayList(2);
            touch.add(Double.valueOf(x));
            touch.add(Double.valueOf(y));
        }
        map.put(Habb89b46._se_v1("").intern(), touch);
        // Progress is boxed as a Float and the swipe edge as an Integer.
        map.put(Habb89b46._se_v1("").intern(), Float.valueOf(event.getProgress()));
        map.put(Habb89b46._se_v1("").intern(), Integer.valueOf(event.getSwipeEdge()));
        return map;
    }
}
