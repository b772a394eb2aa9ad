package unnamed;

import android.view.View;

/** Tests a view against view types. */
public interface EventSink2 {
    boolean matchesViewType(View view);
}
