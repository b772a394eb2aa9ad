/*
 * Converts platform audio values into maps and lists of boxed values for Dart, and checks the
 * device API level; an instance only holds the dispatcher that events go through.
 */
package unnamed;

import android.media.MicrophoneInfo;
import android.os.Build;

import apkmanager.stringen.v1.Habb89b46;

import java.util.ArrayList;
import java.util.HashMap;

/** The audio plugin's value mappers, and (as an instance) one event channel to Dart. */
public final class AudioInfoMapper {
    public final Dispatcher sink;

    public AudioInfoMapper(Dispatcher sink) {
        this.sink = sink;
    }

    public static void requireApi(int level) {
        if (Build.VERSION.SDK_INT < level) {
            // Below the required level it throws, with a message built from that level, so the
            // calling method stops before using the newer API.
            throw new RuntimeException(ConfigUtil.formatMessage(level, Habb89b46._se_v1("").intern()));
        }
    }

    // key, value, key, value ...
    public static Object toMap(Object[] keyValues) {
        HashMap map = new HashMap();
        // Pairs are read in steps of two, so an odd-length array throws at its final key; a
        // repeated key keeps its last value.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public static ArrayList toIntList(int[] values) {
        ArrayList list = new ArrayList();
        for (int value : values) {
            list.add(Integer.valueOf(value));
        }
        return list;
    }

    public static ArrayList toFloatList(MicrophoneInfo.Coordinate3F coordinate) {
        ArrayList list = new ArrayList();
        list.add(Double.valueOf(coordinate.x));
        list.add(Double.valueOf(coordinate.y));
        list.add(Double.valueOf(coordinate.z));
        return list;
    }
}
