/*
 * Supplies extractor arrays; by default the per-request variant ignores the URI and headers and
 * returns getExtractors().
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorFactory {

  Extractor[] getExtractors();

  default Extractor[] getExtractorsForRequest(Uri uri, Map responseHeaders) {
    return getExtractors();
  }
}
