package unnamed;

import android.content.Intent;

// Turns an activity result into the caller's value.
public interface ResultContract {
    Object parseResult(Intent data, int resultCode);
}
