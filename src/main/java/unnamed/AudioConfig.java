/*
 * Holds one media entry (media type, transport protocol, port, payload type, an optional bitrate,
 * text fields and an attribute map) and turns it into an AudioDescription through build. A format
 * stored in the attributes is used when present. Otherwise the format is derived from a fixed
 * table of payload types below 96: buildSpec composes a spec string and FormatSpec parses it.
 * Callers fill the attribute map before calling build, because build copies the map at that
 * moment.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.util.HashMap;
import java.util.Locale;

public final class AudioConfig {
   public int bitrate;
   public String title;
   public String subtitle;
   public String summary;
   public final int port;
   public final String transportProtocol;
   public final String mediaType;
   public final int payloadType;
   public final HashMap attributes;

   public AudioConfig(String mediaType, String transportProtocol, int port, int payloadType) {
      this.mediaType = mediaType;
      this.port = port;
      this.transportProtocol = transportProtocol;
      this.payloadType = payloadType;
      // Bitrate starts at -1 and keeps that value until a caller assigns one.
      this.bitrate = -1;
      this.attributes = new HashMap();
   }

   /**
    * Concatenates the payload type, a type separator, the encoding, and then the sample rate and
    * channel count, each preceded by a second separator. For example, (10, 44100, 2, enc) yields
    * "10", sep1, enc, sep2, "44100", sep2, "2".
    */
   public static String buildSpec(int payloadType, int sampleRate, int channels, String encoding) {
      String deviceInfo = PlatformInfo.DEVICE;
      Locale locale = Locale.US;
      StringBuilder builder = new StringBuilder(String.valueOf(payloadType));
      String typeSeparator = Habb89b46._se_v1("")
            .intern();
      String separator = Habb89b46._se_v1("")
            .intern();
      builder.append(typeSeparator);
      builder.append(encoding);
      builder.append(separator);
      builder.append(sampleRate);
      builder.append(separator);
      builder.append(channels);
      return builder.toString();
   }

   /**
    * Pairs a copy of the attribute map with a parsed format. A CodedIOException from parsing is
    * wrapped in an IllegalStateException, so callers only see an unchecked error.
    */
   public final AudioDescription build() {
      String formatKey = Habb89b46._se_v1("")
            .intern();
      HashMap attributes = this.attributes;
      try {
         FormatSpec format;
         // A stored format attribute takes precedence over the payload-type table below.
         if (attributes.containsKey(formatKey)) {
            String value = (String) attributes.get(formatKey);
            String deviceInfo = PlatformInfo.DEVICE;
            format = FormatSpec.parse(value);
         } else {
            int payloadType = this.payloadType;
            String encoding = Habb89b46._se_v1("")
                  .intern();
            // The table covers only payload types under 96, and this check runs before the switch.
            Checks.check(payloadType < 96);
            String spec;
            // no stored format: derive one from the fixed types
            switch (payloadType) {
               // Types 0 and 8 are mono at 8000 Hz, each with its own encoding name. Types 10 and
               // 11 share one encoding at 44100 Hz, 10 in stereo and 11 in mono.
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
               // Any other type is reported through Log2.fail with a description of the type, and
               // spec is left null when it reaches FormatSpec.parse.
               default:
                  Log2.fail(ConfigUtil.describeType(payloadType, Habb89b46._se_v1("")
                        .intern()));
                  spec = null;
            }
            format = FormatSpec.parse(spec);
         }
         return new AudioDescription(this, AttributeMaps.copyOf(attributes), format);
      } catch (CodedIOException e) {
         throw new IllegalStateException(e);
      }
   }
}
