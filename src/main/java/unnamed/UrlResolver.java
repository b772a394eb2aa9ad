package unnamed;

import android.content.Intent;

/** Names the activity that would handle an intent (a component name), or null. */
public interface UrlResolver {
    Object resolve(Intent intent);
}
