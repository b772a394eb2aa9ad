/*
 * Callback that receives each window layout update a listener group passes on.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutInfo;

public interface LaunchListener {
    void accept(WindowLayoutInfo info);
}
