package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import kotlin.coroutines.Continuation;

/**
 * Merged: a menu presenter callback, and (kind 26) the map of a store's state flow to its data:
 * an Emission gives its value, a FailedState throws its error, any other state is an error.
 */
public final class ClipBuilder31 implements RelationshipCallback {
    public final int kind;
    public final Dispatcher2 upstream;

    public ClipBuilder31(int kind, Dispatcher2 upstream) {
        this.kind = kind;
        this.upstream = upstream;
    }

    public final Object intercept(SendChannel collector, Continuation2 continuation) {
        return upstream.apply(new MapCollector(collector), continuation);
    }

    static final class MapCollector implements SendChannel {
        final SendChannel downstream;

        MapCollector(SendChannel downstream) {
            this.downstream = downstream;
        }

        @Override
        public final Object proceed(Object value, Continuation continuation) {
            if (value instanceof Emission) {
                return downstream.proceed(((Emission) value).value, continuation);
            }
            if (value instanceof FailedState) {
                throw JobImpl.sneaky(((FailedState) value).error);
            }
            Log2.throwIllegalState(Habb89b46._se_v1("").intern());
            return null;
        }
    }
}
