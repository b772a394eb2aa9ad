/*
 * Implements several unrelated one-argument mappings behind one Mapper, chosen by the kind fixed
 * at construction. They cover keeping an element only if it is an interceptor, canonicalising a
 * file path, formatting a map entry as text, and returning constants. Any throwable raised inside
 * is rethrown unchanged through the wrap helper, so checked I/O errors escape without being
 * declared.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.io.File;
import java.util.Map;

public final class MappingFunction implements Mapper {
   public final int kind;

   public MappingFunction(int kind) {
      this.kind = kind;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException wrap(Throwable thrown) throws T {
      // The generic cast is erased at runtime, so the original throwable is thrown as-is; the
      // RuntimeException return type only lets callers write throw wrap(...).
      throw (T) thrown;
   }

   @Override
   public final Object apply(Object input) {
      try {
         switch (this.kind) {
            case 0: {
               CoroutineContextElement element = (CoroutineContextElement) input;
               // Yields the element itself when it is an interceptor and null for any other
               // element.
               return element instanceof ContinuationInterceptor ? element : null;
            }
            case 1:
               return null;
            case 2: {
               File file = (File) input;
               // getCanonicalFile resolves relative parts and links and may throw IOException,
               // which wrap passes on unchanged.
               String absolutePath = file.getCanonicalFile().getAbsolutePath();
               return new FilePath(absolutePath);
            }
            case 3: {
               Map.Entry entry = (Map.Entry) input;
               Object value = entry.getValue();
               String text;
               // A byte array is listed as signed decimal numbers between fixed opening and
               // closing text, with a separator before each element after the first. Other values
               // go through String.valueOf, so null becomes the text null.
               if (value instanceof byte[]) {
                  byte[] bytes = (byte[]) value;
                  StringBuilder builder = new StringBuilder();
                  builder.append(Habb89b46._se_v1("").intern());
                  int count = 0;
                  for (byte b : bytes) {
                     if (++count > 1) {
                        builder.append(Habb89b46._se_v1("").intern());
                     }
                     builder.append(String.valueOf(b));
                  }
                  builder.append(Habb89b46._se_v1("").intern());
                  text = builder.toString();
               } else {
                  text = String.valueOf(entry.getValue());
               }
               // The key must be a StringKey; its value is joined to the formatted text with fixed
               // strings.
               return new StringBuilder(Habb89b46._se_v1("").intern()).append(((StringKey) entry.getKey()).value)
                     .append(Habb89b46._se_v1("").intern()).append(text).toString();
            }
            case 4:
               return EmptyList.EMPTY;
            case 5: {
               // Cases 5 to 7 each read a host class's static counter and return null.
               int counter = ChromeClientHost.counter;
               return null;
            }
            case 6: {
               int counter = ResultHost.counter;
               return null;
            }
            default: {
               int counter = ResponseHost.counter;
               return null;
            }
         }
      } catch (Throwable thrown) {
         throw wrap(thrown);
      }
   }
}
