/*
 * Holds one messenger, one instance registry and one codec, and exposes each under several names.
 * The three messenger fields point to the same object, the five instance fields to the same
 * object, and the three codec methods return the same codec. Callers can therefore use any alias
 * interchangeably.
 */
package unnamed;

import android.util.Log;

import apkmanager.stringen.v1.Habb89b46;

/** The webview plugin's registrar: the messenger, the codec and the instance manager, read under several names. */
public class ServiceLocator {
    public final Object client;
    public final Object messenger;
    public final Object httpClient;
    public final Object permissionChecker;
    public final Object checker;
    public final Object repository;
    public final Object manager;
    public final Object api;
    public final RequestConfig codec;

    public ServiceLocator(HttpClient messenger, RequestConfig codec, PermissionChecker instances) {
        this.client = messenger;
        this.messenger = messenger;
        this.httpClient = messenger;
        this.permissionChecker = instances;
        this.checker = instances;
        this.repository = instances;
        this.manager = instances;
        this.api = instances;
        this.codec = codec;
    }

    public RequestConfig dispatchConfig() {
        return this.codec;
    }

    public RequestConfig createCodec() {
        return this.codec;
    }

    public RequestConfig requestConfig() {
        return this.codec;
    }

    /**
     * Static and independent of any instance; logs the error at error level together with its
     * stack trace.
     */
    public static void reportError(Throwable error) {
        Log.e(Habb89b46._se_v1("").intern(), error.toString(), error);
    }
}
