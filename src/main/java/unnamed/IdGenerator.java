/*
 * Hands out long ids for channels and engine bindings, keeping them in static weak-keyed maps so
 * each key keeps one id while it stays reachable. idOf prefers a channel's own nonzero engineId
 * and records it under the channel's executor. idOfKey first tries a cached reflective method on
 * the binding and falls back to an id keyed by the binding's messenger. Both paths reach nextId,
 * which draws fresh values from a shared counter that counts down.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class IdGenerator {
    public static final SingletonCache cache;
    public static final WeakHashMap idByKey;
    public static final IdGenerator INSTANCE;
    public static final WeakHashMap idByObject;

    /**
     * Next id to hand out: it starts at -1 and drops by one after each use.
     */
    public static long counter;

    static {
        final IdGenerator generator = new IdGenerator();
        INSTANCE = generator;
        cache = new SingletonCache(new PoolSettings(4));
        idByKey = new WeakHashMap();
        idByObject = new WeakHashMap();
        counter = -1L;
    }

    public final synchronized long idOf(final ChannelHandler engineChannel) {
        if (engineChannel.engineId != 0) {
            // Remember the channel's own id for its executor.
            IdGenerator.idByKey.put(engineChannel.executor, engineChannel.engineId);
            return engineChannel.engineId;
        }

        // Fall back to an id keyed by the executor.
        return this.nextId(engineChannel.executor);

    }

    public final synchronized long idOfKey(final EngineBinding binding) {
        Object idObject;

        // Cached per binding, so the reflective call and any fallback run once per binding while
        // it stays reachable.
        idObject = IdGenerator.idByObject.get(binding);
        if (idObject == null) {
            long nextId = 0L;

            final IdGenerator generator = IdGenerator.INSTANCE;
            final Method method = (Method) IdGenerator.cache.get();
            if (method != null) {
                try {
                    final Object value = method.invoke(binding);
                    value.getClass();
                    // A null result fails at getClass, and a non-Long result fails the cast. Both
                    // failures are swallowed and leave nextId at 0.
                    nextId = (long)value;
                } catch (final Exception anyException) {
                    // Ignored; the fallback below applies.
                }
            }

            if (nextId == 0L) {
                // No method, a failed call or a zero result.
                // Issue an id keyed by the messenger object identity.
                final Messenger binaryMessenger = binding.messenger;
                binaryMessenger.getClass();
                nextId = generator.nextId(binaryMessenger);
            }

            idObject = nextId;
            IdGenerator.idByObject.put(binding, idObject);
        }

        return ((Number)idObject).longValue();
    }

    public final synchronized long nextId(final Object key) {
        Object id;
        final long nextValue;

        // A key seen before keeps its id, and that includes an executor already stored by idOf
        // with the channel's engineId.
        id = IdGenerator.idByKey.get(key);
        if (id == null) {
            nextValue = IdGenerator.counter;
            // Example: the first new key gets -1 and the counter becomes -2, then the next new key
            // gets -2.
            IdGenerator.counter = nextValue - 1L;

            id = Long.valueOf(nextValue);
            IdGenerator.idByKey.put(key, id);
        }

        return ((Number)id).longValue();
    }
}
