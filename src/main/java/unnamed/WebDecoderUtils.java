package unnamed;

import android.graphics.ImageDecoder;
import android.webkit.TracingConfig;

public abstract class WebDecoderUtils {
   public static TracingConfig.Builder newTracingConfigBuilder() {
      return new TracingConfig.Builder();
   }

   // Allocator 1 selects the software allocator
   public static void setSoftwareAllocator(ImageDecoder decoder) {
      decoder.setAllocator(1);
   }
}
