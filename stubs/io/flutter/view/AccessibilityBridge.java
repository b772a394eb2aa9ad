// Stand-in for io.flutter.view.AccessibilityBridge (Flutter embedding): the fields and call the app reads.
package io.flutter.view;

import android.view.accessibility.AccessibilityManager;

import unnamed.ContentPayload;
import unnamed.RetryAction;

public class AccessibilityBridge {
    public RetryAction b;
    public boolean u;
    public ContentPayload s;
    public AccessibilityManager c;
    public boolean accessibleNavigation;

    public void k(boolean accessibleNavigation) {
        this.accessibleNavigation = accessibleNavigation;
    }
}
