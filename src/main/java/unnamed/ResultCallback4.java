/*
 * Declares registering a launch listener with a context and options, and unregistering that
 * listener later.
 */
package unnamed;

import android.content.Context;

public interface ResultCallback4 {
   void register(Context context, LaunchOptions options, LaunchListener listener);

   void unregister(LaunchListener listener);
}
