/*
 * Stateless static helpers: a stream copy in 8 KB chunks that returns the byte count, a close that
 * swallows errors, thin wrappers over Log.w and Log.i, and audio-focus request and abandon calls
 * that pass on AudioManager's results.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream, log and audio-focus helpers. */
public class PigeonWrap {
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        // Loops until read returns -1 for end of stream. Neither stream is closed here, so the
        // caller owns both.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is ignored, and any exception from close is discarded, not just IOException.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static int requestFocus(AudioManager audioManager, AudioFocusRequest request) {
        // Returns AudioManager's result code unchanged, such as AUDIOFOCUS_REQUEST_GRANTED or
        // AUDIOFOCUS_REQUEST_FAILED.
        return audioManager.requestAudioFocus(request);
    }

    public static int abandonFocus(AudioManager audioManager, AudioFocusRequest request) {
        return audioManager.abandonAudioFocusRequest(request);
    }
}
