package unnamed;

import apkmanager.stringen.v1.Habb89b46;

public final class ServiceLauncher {
    public static final ServiceLauncher INSTANCE;
    public static final SingletonCache serviceSupplier;
    static {
        INSTANCE = new ServiceLauncher();
        PoolSettings settings = new PoolSettings(7);
        serviceSupplier = new SingletonCache(settings);
    }

    public static RequestConfig getService() {
        return (RequestConfig) serviceSupplier.get();
    }

    public static void scheduleTasks(HttpClient httpClient, Listener2 listener2, String suffix) {
        String prefix = "";
        httpClient.getClass();
        suffix.getClass();
        if (suffix.length() > 0) {
            prefix = (Habb89b46._se_v1("")).intern().concat(suffix);
        }

        Dispatcher dispatcher = new Dispatcher(
                httpClient,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getService(),
                null);
        if (listener2 != null) {
            dispatcher.setHandler(new ResultCallback2(listener2, 4));
        } else {
            dispatcher.setHandler(null);
        }

        Dispatcher dispatcher2 = new Dispatcher(
                httpClient,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getService(),
                null);
        if (listener2 != null) {
            dispatcher2.setHandler(new ResultCallback2(listener2, 8));
        } else {
            dispatcher2.setHandler(null);
        }

        Dispatcher dispatcher3 = new Dispatcher(
                httpClient,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getService(),
                null);
        if (listener2 != null) {
            dispatcher3.setHandler(new ResultCallback2(listener2, 9));
        } else {
            dispatcher3.setHandler(null);
        }

        Dispatcher dispatcher5 = new Dispatcher(
                httpClient,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getService(),
                null);
        if (listener2 != null) {
            dispatcher5.setHandler(new ResultCallback2(listener2, 10));
        } else {
            dispatcher5.setHandler(null);
        }

        Dispatcher dispatcher6 = new Dispatcher(
                httpClient,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getService(),
                null);
        if (listener2 != null) {
            dispatcher6.setHandler(new ResultCallback2(listener2, 11));
        } else {
            dispatcher6.setHandler(null);
        }

        Dispatcher dispatcher7 = new Dispatcher(
                httpClient,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getService(),
                null);
        if (listener2 != null) {
            dispatcher7.setHandler(new ResultCallback2(listener2, 12));
        } else {
            dispatcher7.setHandler(null);
        }

        Dispatcher dispatcher8 = new Dispatcher(
                httpClient,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getService(),
                null);
        if (listener2 != null) {
            dispatcher8.setHandler(new ResultCallback2(listener2, 0));
        } else {
            dispatcher8.setHandler(null);
        }

        Dispatcher dispatcher9 = new Dispatcher(
                httpClient,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getService(),
                null);
        if (listener2 != null) {
            dispatcher9.setHandler(new ResultCallback2(listener2, 1));
        } else {
            dispatcher9.setHandler(null);
        }

        Dispatcher dispatcher10 = new Dispatcher(
                httpClient,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getService(),
                null);
        if (listener2 != null) {
            dispatcher10.setHandler(new ResultCallback2(listener2, 2));
        } else {
            dispatcher10.setHandler(null);
        }

        Dispatcher dispatcher11 = new Dispatcher(
                httpClient,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getService(),
                null);
        if (listener2 != null) {
            dispatcher11.setHandler(new ResultCallback2(listener2, 3));
        } else {
            dispatcher11.setHandler(null);
        }

        Dispatcher dispatcher12 = new Dispatcher(
                httpClient,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getService(),
                null);
        if (listener2 != null) {
            dispatcher12.setHandler(new ResultCallback2(listener2, 5));
        } else {
            dispatcher12.setHandler(null);
        }

        Dispatcher dispatcher13 = new Dispatcher(
                httpClient,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getService(),
                null);
        if (listener2 != null) {
            dispatcher13.setHandler(new ResultCallback2(listener2, 6));
        } else {
            dispatcher13.setHandler(null);
        }

        Dispatcher dispatcher14 = new Dispatcher(
                httpClient,
                (Habb89b46._se_v1("")).intern().concat(prefix),
                getService(),
                null);
        if (listener2 != null) {
            dispatcher14.setHandler(new ResultCallback2(listener2, 7));
        } else {
            dispatcher14.setHandler(null);
        }
    }
}
