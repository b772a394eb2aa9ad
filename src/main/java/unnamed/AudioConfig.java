package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.util.HashMap;
import java.util.Locale;

public final class AudioConfig {
   public int cursor;
   public String title;
   public String subtitle;
   public String summary;
   public final int bitrate;
   public final String mime;
   public final String name;
   public final int type;
   public final HashMap cache;

   public AudioConfig(String name, String mime, int bitrate, int type) {
      this.name = name;
      this.bitrate = bitrate;
      this.mime = mime;
      this.type = type;
      this.cursor = -1;
      this.cache = new HashMap();
   }

   public static String buildSpec(int type, int sampleRate, int channels, String encoding) {
      String deviceInfo = PlatformInfo.DEVICE;
      Locale locale = Locale.US;
      StringBuilder builder = new StringBuilder(String.valueOf(type));
      String chunk1 = Habb89b46._se_v1("")
            .intern();
      String chunk2 = Habb89b46._se_v1("")
            .intern();
      builder.append(chunk1);
      builder.append(encoding);
      builder.append(chunk2);
      builder.append(sampleRate);
      builder.append(chunk2);
      builder.append(channels);
      return builder.toString();
   }

   public final AudioDescription build() {
      String formatKey = Habb89b46._se_v1("")
            .intern();
      HashMap cache = this.cache;
      try {
         FormatSpec format;
         if (cache.containsKey(formatKey)) {
            String value = (String) cache.get(formatKey);
            String deviceInfo = PlatformInfo.DEVICE;
            format = FormatSpec.parse(value);
         } else {
            int type = this.type;
            String encoding = Habb89b46._se_v1("")
                  .intern();
            Checks.check(type < 96);
            String spec;
            // no stored format: derive one from the fixed types
            switch (type) {
               case 0:
                  spec = buildSpec(0, 8000, 1, Habb89b46._se_v1("")
                        .intern());
                  break;
               case 8:
                  spec = buildSpec(8, 8000, 1, Habb89b46._se_v1("")
                        .intern());
                  break;
               case 10:
                  spec = buildSpec(10, 44100, 2, encoding);
                  break;
               case 11:
                  spec = buildSpec(11, 44100, 1, encoding);
                  break;
               default:
                  Log2.fail(ConfigUtil.describeType(type, Habb89b46._se_v1("")
                        .intern()));
                  spec = null;
            }
            format = FormatSpec.parse(spec);
         }
         return new AudioDescription(this, AttributeMaps.copyOf(cache), format);
      } catch (CodedIOException e) {
         throw new IllegalStateException(e);
      }
   }
}
