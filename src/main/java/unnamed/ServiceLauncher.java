/*
 * Sets up thirteen named message channels on an HttpClient, each sharing the codec from
 * codecSupplier. When api is non-null each channel gets a ResultCallback2 wrapping api with its
 * own code, 0 to 12, each used once; a null api sets every handler to null instead. Channel names
 * end with a prefix built from suffix, so several instances can coexist under different suffixes.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

public final class ServiceLauncher {
    public static final ServiceLauncher INSTANCE;
    /**
     * Lazily supplies the codec given to every channel, built from PoolSettings with argument 7.
     */
    public static final SingletonCache codecSupplier;
    static {
        INSTANCE = new ServiceLauncher();
        codecSupplier = new SingletonCache(new PoolSettings(7));
    }

    /**
     * Casts whatever codecSupplier yields to RequestConfig; a value of another type throws
     * ClassCastException.
     */
    public static RequestConfig getCodec() {
        return (RequestConfig) codecSupplier.get();
    }

    public static void setUp(HttpClient messenger, Listener2 api, String suffix) {
        String prefix = "";
        // Both getClass calls throw NullPointerException at once for a null messenger or suffix,
        // before any channel exists.
        messenger.getClass();
        suffix.getClass();
        // An empty suffix leaves prefix empty, so channel names are the bare base strings;
        // otherwise prefix is a separator string followed by suffix.
        if (suffix.length() > 0) {
            prefix = (Habb89b46._se_v1("")).intern().concat(suffix);
        }

        Dispatcher setBoolChannel = new Dispatcher(
                messenger,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getCodec(),
                null);
        if (api != null) {
            // The integer picks which api operation this callback runs; the codes are spread
            // across the channels in an order unlike their declaration order.
            setBoolChannel.setHandler(new ResultCallback2(api, 4));
        } else {
            // Setting a null handler is not skipped, so calling setUp with a null api replaces any
            // handler set on these channel names before.
            setBoolChannel.setHandler(null);
        }

        Dispatcher setStringChannel = new Dispatcher(
                messenger,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getCodec(),
                null);
        if (api != null) {
            setStringChannel.setHandler(new ResultCallback2(api, 8));
        } else {
            setStringChannel.setHandler(null);
        }

        Dispatcher setIntChannel = new Dispatcher(
                messenger,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getCodec(),
                null);
        if (api != null) {
            setIntChannel.setHandler(new ResultCallback2(api, 9));
        } else {
            setIntChannel.setHandler(null);
        }

        Dispatcher setDoubleChannel = new Dispatcher(
                messenger,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getCodec(),
                null);
        if (api != null) {
            setDoubleChannel.setHandler(new ResultCallback2(api, 10));
        } else {
            setDoubleChannel.setHandler(null);
        }

        Dispatcher setStringListChannel = new Dispatcher(
                messenger,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getCodec(),
                null);
        if (api != null) {
            setStringListChannel.setHandler(new ResultCallback2(api, 11));
        } else {
            setStringListChannel.setHandler(null);
        }

        Dispatcher getStringChannel = new Dispatcher(
                messenger,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getCodec(),
                null);
        if (api != null) {
            getStringChannel.setHandler(new ResultCallback2(api, 12));
        } else {
            getStringChannel.setHandler(null);
        }

        Dispatcher getBoolChannel = new Dispatcher(
                messenger,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getCodec(),
                null);
        if (api != null) {
            getBoolChannel.setHandler(new ResultCallback2(api, 0));
        } else {
            getBoolChannel.setHandler(null);
        }

        Dispatcher getDoubleChannel = new Dispatcher(
                messenger,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getCodec(),
                null);
        if (api != null) {
            getDoubleChannel.setHandler(new ResultCallback2(api, 1));
        } else {
            getDoubleChannel.setHandler(null);
        }

        Dispatcher getIntChannel = new Dispatcher(
                messenger,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getCodec(),
                null);
        if (api != null) {
            getIntChannel.setHandler(new ResultCallback2(api, 2));
        } else {
            getIntChannel.setHandler(null);
        }

        Dispatcher getStringListChannel = new Dispatcher(
                messenger,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getCodec(),
                null);
        if (api != null) {
            getStringListChannel.setHandler(new ResultCallback2(api, 3));
        } else {
            getStringListChannel.setHandler(null);
        }

        Dispatcher clearChannel = new Dispatcher(
                messenger,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getCodec(),
                null);
        if (api != null) {
            clearChannel.setHandler(new ResultCallback2(api, 5));
        } else {
            clearChannel.setHandler(null);
        }

        Dispatcher getAllChannel = new Dispatcher(
                messenger,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getCodec(),
                null);
        if (api != null) {
            getAllChannel.setHandler(new ResultCallback2(api, 6));
        } else {
            getAllChannel.setHandler(null);
        }

        Dispatcher getKeysChannel = new Dispatcher(
                messenger,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getCodec(),
                null);
        if (api != null) {
            getKeysChannel.setHandler(new ResultCallback2(api, 7));
        } else {
            getKeysChannel.setHandler(null);
        }
    }
}
