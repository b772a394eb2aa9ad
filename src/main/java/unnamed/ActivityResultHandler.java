package unnamed;

import android.content.Intent;

/** Takes an activity result; true when it was this handler's request. */
public interface ActivityResultHandler {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
