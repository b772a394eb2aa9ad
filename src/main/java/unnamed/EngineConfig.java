/*
 * Holds the values used to set up an engine. The context and settings are fixed at construction,
 * with settings always EngineSettings.DEFAULT, while the remaining public fields stay mutable.
 */
package unnamed;

import android.content.Context;

public final class EngineConfig {
       public final Context applicationContext;
       public ConstantsHolder constants;
       public boolean enabled;
       public final EngineSettings settings;
       public ModuleRegistry session;
       public EngineListener listener;
       public RetryAction manager;

       public EngineConfig(final Context context) {
               super();
               this.applicationContext = context;
               this.settings = EngineSettings.DEFAULT;
       }
}
