/*
 * Lifecycle observer that ties one result callback, under key, to a registry. On start it
 * registers the callback with its contract and delivers results that waited while it was absent.
 * On stop it only removes the live callback, and on destroy it unregisters the key.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RegistryObserver implements LifecycleObserver {
   public final ContentBase registry;
   public final String key;
   public final ResultContract contract;
   public final ResultCallback6 callback;

   public RegistryObserver(final ContentBase registry, final String key, final ResultCallback6 callback, final ResultContract contract) {
      this.registry = registry;
      this.key = key;
      this.callback = callback;
      this.contract = contract;
   }

   @Override
   public final void onStateChanged(final LifecycleOwner owner, final LifecycleEvent event) {
      final Map callbacks = this.registry.callbacks;
      final String key = this.key;
      if (LifecycleEvent.ON_START == event) {
         final Bundle pendingResults = this.registry.pendingResults;
         final LinkedHashMap parsedResults = this.registry.parsedResults;
         final ResultContract contract = this.contract;
         final ResultCallback6 callback = this.callback;
         callbacks.put(key, new CallbackEntry(contract, callback));
         // An already parsed result is removed before it is delivered, so it is delivered once.
         if (parsedResults.containsKey(key)) {
            final Object parsed = parsedResults.get(key);
            parsedResults.remove(key);
            callback.onResult(parsed);
         }

         // A saved raw record is then parsed by the contract and delivered as well, so one start
         // can fire the callback twice.
         final SavedRecord record = (SavedRecord)BundleReader.getParcelable(key, pendingResults);
         if (record != null) {
            pendingResults.remove(key);
            callback.onResult(contract.parseResult(record.data, record.resultCode));
         }
      } else if (LifecycleEvent.ON_STOP == event) {
         // Only the live callback is dropped; the key stays registered until ON_DESTROY.
         callbacks.remove(key);
      } else if (LifecycleEvent.ON_DESTROY == event) {
         this.registry.unregister(key);
      }

   }
}
