/*
 * Describes a surface with an id, a size, resizing and release; scheduleFrame does nothing unless
 * it is overridden.
 */
package unnamed;

import android.view.Surface;

public interface SurfaceHandle {
    long getId();

    int getWidth();

    int getHeight();

    void release();

    void resize(int width, int height);

    default void scheduleFrame() {}

    Surface getSurface();
}
