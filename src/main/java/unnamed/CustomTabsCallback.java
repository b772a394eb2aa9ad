package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** Custom Tabs events for the app; the app overrides what it wants. */
public class CustomTabsCallback {
    public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) {
    }
}
