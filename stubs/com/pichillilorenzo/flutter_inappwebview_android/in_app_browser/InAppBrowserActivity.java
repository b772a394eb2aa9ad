// Stand-in for the flutter_inappwebview in-app browser activity: its static insets hook returns the insets.
package com.pichillilorenzo.flutter_inappwebview_android.in_app_browser;

import android.view.View;

import unnamed.InsetsValue;

public class InAppBrowserActivity {
    public static InsetsValue f(View view, InsetsValue insets) {
        return insets;
    }
}
