/*
 * Receives the outcome of a file-chooser request. It either reports the error through the owner's
 * service locator or turns the returned path strings into URIs for the WebView callback.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.List;
import java.util.Objects;

public final class FileChooserResultHandler implements Mapper {
   public final ChromeClientHost owner;
   public final boolean multiple;
   public final ValueCallback callback;

   public FileChooserResultHandler(ChromeClientHost owner, boolean multiple, ValueCallback callback) {
      this.owner = owner;
      this.multiple = multiple;
      this.callback = callback;
   }

   @Override
   public final Object apply(Object input) {
      // A failed outcome must carry a non-null error; a successful one must carry a non-null list
      // of strings.
      Outcome outcome = (Outcome) input;
      if (outcome.isFailure) {
         ServiceLocator locator = this.owner.registrar.locator;
         Throwable error = outcome.error;
         Objects.requireNonNull(error);
         locator.getClass();
         ServiceLocator.reportError(error);
      } else {
         List paths = (List) outcome.value;
         Objects.requireNonNull(paths);
         if (this.multiple) {
            // Each path is parsed as-is, so the URI array keeps the list's order and size.
            Uri[] uris = new Uri[paths.size()];

            for (int i = 0; i < paths.size(); ++i) {
               uris[i] = Uri.parse((String) paths.get(i));
            }

            this.callback.onReceiveValue(uris);
         }
      }

      return null;
   }
}
