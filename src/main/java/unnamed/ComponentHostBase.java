/*
 * Abstract type that combines Android component, context menu and owner interfaces and declares no
 * members.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.view.View;

public abstract class ComponentHostBase implements ComponentCallbacks, View.OnCreateContextMenuListener, LifecycleOwner, ViewModelStoreOwner, DefaultFactoryOwner, SavedStateOwner {
}
