/*
 * Holds mutable view layout state with no behaviour of its own: a saved Bundle, press, select,
 * focus, enable and visibility flags, four edge coordinates, two views and their helper objects.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class LayoutState {

    public Bundle savedState;
    public boolean pressed;
    public boolean selected;
    public TouchTracker touchTracker;
    public boolean visible;
    public MenuHolder menu;
    public int bottom;
    public int right;
    public View secondView;
    public boolean enabled;
    public View firstView;
    public boolean focused;
    public int top;
    public int left;
    public LayoutConfig config;
    public ViewController controller;

}
