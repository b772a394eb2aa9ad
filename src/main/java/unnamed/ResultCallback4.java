package unnamed;

import android.content.Context;

public interface ResultCallback4 {
   void onLaunch(Context context, LaunchOptions options, LaunchListener listener);

   void onResult(LaunchListener listener);
}
