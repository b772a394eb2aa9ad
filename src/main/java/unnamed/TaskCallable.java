/*
 * Produces one of three values on demand, chosen by the mode fixed at construction, with the
 * payload cast to the type that mode expects: a reflective signature check, a delegated
 * ValueSources.resolve, or three numeric parts combined into one BigInteger. Any throwable escapes
 * unwrapped.
 */
package unnamed;

import apkmanager.stringen.v1.StringDecoder;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;

public final class TaskCallable extends FunctionBase implements ValueProvider {
    public final int mode;
    public final Object payload;

    public TaskCallable(int mode, Object payload) {
        super(0);
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object getValue() {
        try {
            switch (mode) {
                case 0: {
                    // Checks that a class has a public no-arg method returning another class,
                    // both resolved through the holder's class loader.
                    LoaderHolder holder = (LoaderHolder) payload;
                    Class<?> targetClass = holder.classLoader.loadClass(StringDecoder._se_v1("").intern());
                    // A null parameter-type array looks up a no-arg method declared directly on
                    // the class; if none exists, NoSuchMethodException reaches the caller
                    // unwrapped.
                    Method declaredMethod = targetClass.getDeclaredMethod(StringDecoder._se_v1("").intern(), (Class<?>[]) null);
                    Class<?> returnClass = holder.classLoader.loadClass(StringDecoder._se_v1("").intern());
                    return declaredMethod.getReturnType().equals(returnClass)
                            && Modifier.isPublic(declaredMethod.getModifiers());
                }
                case 1:
                    return ValueSources.resolve((ValueSource) payload);
                default: {
                    // Packs the three parts into one 96-bit number, highest part first.
                    PacketExchanger packetExchanger = (PacketExchanger) payload;
                    // With high=1, middle=2 and low=3, the result is ((1<<32 | 2)<<32) | 3, which
                    // is 2^64 + 2·2^32 + 3.
                    return BigInteger.valueOf(packetExchanger.high).shiftLeft(32).or(BigInteger.valueOf(packetExchanger.middle)).shiftLeft(32)
                            .or(BigInteger.valueOf(packetExchanger.low));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged. The method never
     * returns; its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
