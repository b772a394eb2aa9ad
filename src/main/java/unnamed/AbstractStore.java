package unnamed;

import java.util.HashMap;

// Base of all ViewModels: objects kept with the ViewModel, by key.
public abstract class AbstractStore {
    public final HashMap tags = new HashMap();
}
