/*
 * Hands out long ids for objects and keeps them in weak maps, so an entry is dropped once its key
 * is no longer referenced. Ids assigned here start at -1 and count downward through a shared
 * static counter. Each method is synchronized on its instance, which guards the static maps and
 * counter when callers go through INSTANCE.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

public final class IdRegistry {
   public static final IdRegistry INSTANCE = new IdRegistry();
   public static final SingletonCache methodCache;
   public static final WeakHashMap ids;
   public static final WeakHashMap fallbackIds;
   public static long nextId;

   static {
      PoolSettings settings = new PoolSettings(5);
      methodCache = new SingletonCache(settings);
      ids = new WeakHashMap<>();
      fallbackIds = new WeakHashMap<>();
      nextId = -1L;
   }

   /**
    * A non-zero handler id is recorded for its context, replacing any earlier id for that context;
    * a zero id means none was given, so one is assigned.
    */
   public final synchronized long resolveId(ChannelHandler handler) {
      long id = handler.id;
      if (id == 0L) {
         return assignId(handler.context);
      }
      ids.put(handler.context, id);
      return id;
   }

   // Prefers the id reported by the reflected method, falling back to a locally assigned one.
   public final synchronized long getStableId(Owner owner) {
      WeakHashMap cache = fallbackIds;
      Object cached = cache.get(owner);
      if (cached == null) {
         IdRegistry registry = INSTANCE;
         // methodCache may supply no method; a null method, a zero result or any exception from
         // the reflective call all lead to a locally assigned id.
         Method method = (Method) methodCache.get();
         long id;
         resolved: {
            if (method != null) {
               try {
                  id = (Long) method.invoke(owner, (Object[]) null);
                  if (id != 0L) {
                     break resolved;
                  }
               } catch (Exception e) {
                  // Falls back to a locally assigned id.
               }
            }
            id = registry.assignId(owner.context);
         }
         cached = id;
         // The chosen id is cached per owner, so later calls skip the reflective call.
         cache.put(owner, cached);
      }
      return ((Number) cached).longValue();
   }

   public final synchronized long assignId(Object key) {
      Map map = ids;
      Object id = map.get(key);
      if (id == null) {
         long next = nextId;
         // Example: the first new key gets -1 and the next gets -2, while a key already present
         // keeps its id.
         nextId = -1L + next;
         id = next;
         map.put(key, id);
      }
      return ((Number) id).longValue();
   }
}
