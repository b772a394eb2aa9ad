/*
 * Wraps two framework calls: creating a TracingConfig builder and making an ImageDecoder allocate
 * software rather than hardware bitmaps.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.webkit.TracingConfig;

public abstract class WebDecoderUtils {
   public static TracingConfig.Builder newTracingConfigBuilder() {
      return new TracingConfig.Builder();
   }

   public static void setSoftwareAllocator(ImageDecoder decoder) {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
   }
}
