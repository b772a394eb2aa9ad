/*
 * Registers a saved-state provider under key at most once, and on destroy clears that flag and
 * removes itself from the owner's lifecycle.
 */
package unnamed;

import apkmanager.stringen.v1.StringDecoder;

public final class SavedStateObserver implements LifecycleObserver {
   public boolean registered;
   public final String key;
   public final SavedStateProvider provider;

   public SavedStateObserver(final String key, final SavedStateProvider provider) {
      this.key = key;
      this.provider = provider;
   }

   @Override
   public final void onStateChanged(final LifecycleOwner owner, final LifecycleEvent event) {
      if (event == LifecycleEvent.ON_DESTROY) {
         // Resetting the flag lets register be called again after destruction.
         this.registered = false;
         owner.getLifecycle().removeObserver(this);
      }

   }

   public final void register(final LifecycleRegistry lifecycle, final SavedStateRegistry registry) {
      // A second call while registered goes to Assertions.fail instead of adding a duplicate
      // observer and provider.
      if (this.registered) {
         Assertions.fail(StringDecoder._se_v1("").intern());
      } else {
         this.registered = true;
         lifecycle.addObserver(this);
         registry.registerProvider(this.key, this.provider.bundleSupplier);
      }

   }
}
