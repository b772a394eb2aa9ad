package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

// Extra values (by key) for creating a ViewModel.
public class CreationExtras {
    public final Map map = new LinkedHashMap();
}
