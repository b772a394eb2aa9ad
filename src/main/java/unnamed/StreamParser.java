package unnamed;

import android.net.Uri;

import java.io.IOException;

/** Parses a loaded response. */
public interface StreamParser {
    Object readFirstLine(Uri uri, LazyInputStream input) throws IOException;
}
