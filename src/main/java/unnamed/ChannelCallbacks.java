/*
 * Serves many small callback roles from one class, with the integer type fixed at construction
 * choosing the branch each interface method runs. Replies from a channel arrive in onResult and
 * become a success or failure Result that is passed to the stored callback. Incoming calls arrive
 * in invoke as argument lists; each one drives a platform or WebView object such as a message,
 * certificate, custom view, geolocation callback, permission request or SSL handler, and sends
 * exactly one reply list back through the registry. apply, getExtractors and priority act as small
 * mapping, factory and ranking functions, and the static helpers only throw.
 */
package unnamed;

import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;

import apkmanager.stringen.v1.Habb89b46;

import com.pichillilorenzo.flutter_inappwebview_android.in_app_browser.InAppBrowserActivity;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;

/**
 * Each instance holds one role, chosen by type; any type value not named in a switch falls to that
 * switch's default branch, so an unexpected type still runs code rather than failing.
 */
public final class ChannelCallbacks implements Mapper, Prioritizer, OutcomeHandler, WindowInsetsListener, ExtractorFactory, BridgeCallback2, ResultCallback6 {

    /**
     * Selects the branch in onResult, apply, getExtractors and invoke; accept, priority and
     * applyWindowInsets ignore it.
     */
    public final int type;
    /**
     * Read only by onResult, and set only by the two-argument constructor; with the one-argument
     * constructor it stays null, so such instances must not receive replies.
     */
    public Mapper callback;

    public ChannelCallbacks(int type) {
        this.type = type;
    }

    public ChannelCallbacks(int type, Object extra) {
        this.type = type;
        // The cast throws ClassCastException when extra is not a Mapper, so a wrong argument fails
        // at construction instead of on the first reply.
        this.callback = (Mapper) extra;
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * Joins the four parts with no separators, so the caller supplies any spacing; for example,
     * prefix "index ", index 5, message " size " and size 3 give "index 5 size 3".
     */
    public static void throwIndexOutOfBounds(String prefix, int index, Object message, int size) {
        String msg = new StringBuilder().append(prefix).append(index).append(message).append(size).toString();
        throw new IndexOutOfBoundsException(msg);
    }

    /**
     * The message comes first and the value is appended after it, the reverse of the parameter
     * order.
     */
    public static void throwIllegalState(Object any, String message) {
        throw new IllegalStateException(
                new StringBuilder().append(message).append(any).toString());
    }

    @Override
    public final void onResult(Object message) {
        // Cases 21, 23 and the default run the same steps, so changing one reply format means
        // changing all three.
        switch (this.type) {
            case 21:
                if (message instanceof List) {
                    List<?> list = (List<?>) message;
                    // Entries are read as an error triple: index 0 is the code and index 1 the
                    // message, both checked for null and cast to String, and index 2 is the
                    // details.
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(first);
                        String code = (String) first;
                        Object second = list.get(1);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(second);
                        String msg = (String) second;
                        // Unlike code and message, details has no null check, so a null details
                        // entry passes straight into the BridgeException.
                        String details = (String) list.get(2);
                        callback.apply(Result.box_impl(ConfigUtil.createFailure(new BridgeException(code, msg, details))));
                    } else {
                        // An empty or one-element list counts as success and yields a Result
                        // holding Unit; the entry itself is not read.
                        callback.apply(Result.box_impl(Result.constructor_impl(
                                kotlin.Unit.INSTANCE)));
                    }
                } else {
                    // A reply that is not a list is reported with two fixed strings as code and
                    // message and an empty details string.
                    String code = Habb89b46._se_v1("").intern();
                    String msg = Habb89b46._se_v1("").intern();
                    callback.apply(Result.box_impl(ConfigUtil.createFailure(new BridgeException(code, msg, ""))));
                }
                return;
            case 23:
                if (message instanceof List) {
                    List<?> list = (List<?>) message;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(first);
                        String code = (String) first;
                        Object second = list.get(1);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(second);
                        String msg = (String) second;
                        String details = (String) list.get(2);
                        callback.apply(Result.box_impl(ConfigUtil.createFailure(new BridgeException(code, msg, details))));
                    } else {
                        callback.apply(Result.box_impl(Result.constructor_impl(
                                kotlin.Unit.INSTANCE)));
                    }
                } else {
                    String code = Habb89b46._se_v1("").intern();
                    String msg = Habb89b46._se_v1("").intern();
                    callback.apply(Result.box_impl(ConfigUtil.createFailure(new BridgeException(code, msg, ""))));
                }
                return;
            default:
                if (message instanceof List) {
                    List<?> list = (List<?>) message;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(first);
                        String code = (String) first;
                        Object second = list.get(1);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(second);
                        String msg = (String) second;
                        String details = (String) list.get(2);
                        callback.apply(Result.box_impl(ConfigUtil.createFailure(new BridgeException(code, msg, details))));
                    } else {
                        callback.apply(Result.box_impl(Result.constructor_impl(
                                kotlin.Unit.INSTANCE)));
                    }
                } else {
                    String code = Habb89b46._se_v1("").intern();
                    String msg = Habb89b46._se_v1("").intern();
                    callback.apply(Result.box_impl(ConfigUtil.createFailure(new BridgeException(code, msg, ""))));
                }
                int marker = ReplyState.marker;
                return;
        }
    }

    @Override
    public final void accept(Object executor) {
        ((ExecutorService) executor).shutdown();
    }

    @Override
    public final Object apply(Object value) {
        switch (this.type) {
            case 0: {
                ValuePair pair = (ValuePair) value;
                // Joins first and second with a fixed separator string between them; for first 3
                // and second 7 the result is "3", then the separator, then "7".
                return pair.first + Habb89b46._se_v1("").intern()
                        + pair.second;
            }
            case 1:
                // Returns the value unchanged after checking that it is a ResultValue; the default
                // branch does the same.
                return (ResultValue) value;
            case 2: {
                StatefulNode node = (StatefulNode) value;
                // prepare runs before state is read; case 12 reads state the same way but without
                // this step.
                node.prepare();
                // Each entry is mapped through a Diagnostics of kind 2, and the mapped sequence is
                // passed to ListOps.copyOf for the returned list.
                return ListOps.copyOf(MappingOps.map(node.state.entries,
                        new Diagnostics(2)));
            }
            case 10:
                return ((CacheEvent) value).key;
            case 11:
                return ((CacheEvent) value).value;
            case 12:
                // Same mapping as case 2, but it reads the state through getState and calls no
                // prepare step first.
                return ListOps.copyOf(MappingOps.map(((StateSource) value).getState().entries,
                        new Diagnostics(2)));
            default:
                return (ResultValue) value;
        }
    }

    @Override
    public final Extractor[] getExtractors() {
        switch (this.type) {
            case 16:
                // Only type 16 gets a configured extractor, built from Factory.DEFAULT and the
                // value 16; every other type gets a PlainExtractor.
                return new Extractor[] { new ConfiguredExtractor(Factory.DEFAULT, 16) };
            default:
                return new Extractor[] { new PlainExtractor() };
        }
    }

    @Override
    public final int priority(Object candidate) {
        String name = ((NamedEntry) candidate).name;
        // Prefix matches win before the API level is checked, so a prefixed name scores 1 on every
        // Android version.
        if (name.startsWith(Habb89b46._se_v1("").intern())
                || name.startsWith(Habb89b46._se_v1("").intern())) {
            return 1;
        }
        // Gives -1 only when SDK_INT is below 26 (Android O) and the name equals the fixed string;
        // for example, on API 24 that name scores -1, while on API 28 it scores 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                || !name.equals(Habb89b46._se_v1("").intern())) {
            return 0;
        }
        return -1;
    }

    @Override
    public final InsetsValue applyWindowInsets(View view, InsetsValue insets) {
        return InAppBrowserActivity.f(view, insets);
    }

    @Override
    public final void invoke(Object message, ModuleRegistry registry) {
        switch (this.type) {
            case 18: {
                List<?> originalMessage = (List<?>) message;
                Object messageArg = originalMessage.get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNull(messageArg);
                Message msg = (Message) messageArg;
                List response;
                try {
                    msg.sendToTarget();
                    // A successful call with no return value is replied to as the wrapped null.
                    response = BackEventMapper.wrap(null);
                }
                catch (Throwable error) {
                    // A BridgeException keeps its own code, message and details as a three-entry
                    // error reply.
                    if (error instanceof BridgeException) {
                        response = ListFactory.of(new Object []{((BridgeException) error).code,
                                ((BridgeException) error).message,
                                ((BridgeException) error).details});
                    } else {
                        // Any other throwable becomes a three-entry reply: its simple class name,
                        // its toString text, and a built text that combines fixed labels, the
                        // cause and the full stack trace.
                        response = ListFactory.of(new String[] { error.getClass().getSimpleName(),
                                error.toString(),
                                MessageUtils.buildMessage(Habb89b46._se_v1("").intern(),
                                        error.getCause(), Habb89b46
                                                ._se_v1("").intern(),
                                        Log.getStackTraceString(error)) });
                    }
                }
                // reply is called once on both the success and the error path, so the caller
                // always gets exactly one answer.
                registry.reply(response);
                return;
            }
            case 19: {
                List<?> originalMessage = (List<?>) message;
                Object messageArg = originalMessage.get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNull(messageArg);
                Certificate certificateInstance = (Certificate) messageArg;
                List response;
                try {
                    byte[] encoded;
                    try {
                        encoded = certificateInstance.getEncoded();
                    }
                    catch (CertificateEncodingException encodingError) {
                        // The checked encoding error is wrapped and then caught by the outer
                        // catch, so it is reported with RuntimeException as its class name.
                        throw new RuntimeException(encodingError);
                    }
                    // The reply carries the certificate's encoded bytes as returned by getEncoded.
                    response = BackEventMapper.wrap(encoded);
                }
                catch (Throwable error) {
                    if (error instanceof BridgeException) {
                        response = ListFactory.of(new Object []{((BridgeException) error).code,
                                ((BridgeException) error).message,
                                ((BridgeException) error).details});
                    } else {
                        response = ListFactory.of(new String[] { error.getClass().getSimpleName(),
                                error.toString(),
                                MessageUtils.buildMessage(Habb89b46._se_v1("").intern(),
                                        error.getCause(), Habb89b46
                                                ._se_v1("").intern(),
                                        Log.getStackTraceString(error)) });
                    }
                }
                registry.reply(response);
                return;
            }
            case 20: {
                List<?> originalMessage = (List<?>) message;
                Object messageArg = originalMessage.get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNull(messageArg);
                WebChromeClient.CustomViewCallback invoker = (WebChromeClient.CustomViewCallback) messageArg;
                List response;
                try {
                    invoker.onCustomViewHidden();
                    response = BackEventMapper.wrap(null);
                }
                catch (Throwable error) {
                    if (error instanceof BridgeException) {
                        response = ListFactory.of(new Object []{((BridgeException) error).code,
                                ((BridgeException) error).message,
                                ((BridgeException) error).details});
                    } else {
                        response = ListFactory.of(new String[] { error.getClass().getSimpleName(),
                                error.toString(),
                                MessageUtils.buildMessage(Habb89b46._se_v1("").intern(),
                                        error.getCause(), Habb89b46
                                                ._se_v1("").intern(),
                                        Log.getStackTraceString(error)) });
                    }
                }
                registry.reply(response);
                return;
            }
            case 22: {
                List<?> originalMessage = (List<?>) message;
                Object messageArg = originalMessage.get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNull(messageArg);
                GeolocationPermissions.Callback invoker = (GeolocationPermissions.Callback) messageArg;
                // Entries 1 to 3 must all be present and non-null: the origin string, then the
                // allow flag and the retain flag, unboxed from Boolean.
                Object originArg = originalMessage.get(1);
                kotlin.jvm.internal.Intrinsics.checkNotNull(originArg);
                String origin = (String) originArg;
                Object allowArg = originalMessage.get(2);
                kotlin.jvm.internal.Intrinsics.checkNotNull(allowArg);
                boolean allow = ((Boolean) allowArg).booleanValue();
                Object retainArg = originalMessage.get(3);
                kotlin.jvm.internal.Intrinsics.checkNotNull(retainArg);
                boolean retain = ((Boolean) retainArg).booleanValue();
                List response;
                try {
                    invoker.invoke(origin, allow, retain);
                    response = BackEventMapper.wrap(null);
                }
                catch (Throwable error) {
                    if (error instanceof BridgeException) {
                        response = ListFactory.of(new Object []{((BridgeException) error).code,
                                ((BridgeException) error).message,
                                ((BridgeException) error).details});
                    } else {
                        response = ListFactory.of(new String[] { error.getClass().getSimpleName(),
                                error.toString(),
                                MessageUtils.buildMessage(Habb89b46._se_v1("").intern(),
                                        error.getCause(), Habb89b46
                                                ._se_v1("").intern(),
                                        Log.getStackTraceString(error)) });
                    }
                }
                registry.reply(response);
                return;
            }
            case 24: {
                List<?> originalMessage = (List<?>) message;
                Object messageArg = originalMessage.get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNull(messageArg);
                PermissionRequest request = (PermissionRequest) messageArg;
                Object resourcesArg = originalMessage.get(1);
                kotlin.jvm.internal.Intrinsics.checkNotNull(resourcesArg);
                List resources = (List) resourcesArg;
                List response;
                try {
                    request.grant(
                            (String[]) resources.toArray(new String[0]));
                    response = BackEventMapper.wrap(null);
                }
                catch (Throwable error) {
                    if (error instanceof BridgeException) {
                        response = ListFactory.of(new Object []{((BridgeException) error).code,
                                ((BridgeException) error).message,
                                ((BridgeException) error).details});
                    } else {
                        response = ListFactory.of(new String[] { error.getClass().getSimpleName(),
                                error.toString(),
                                MessageUtils.buildMessage(Habb89b46._se_v1("").intern(),
                                        error.getCause(), Habb89b46
                                                ._se_v1("").intern(),
                                        Log.getStackTraceString(error)) });
                    }
                }
                registry.reply(response);
                return;
            }
            case 25: {
                List<?> originalMessage = (List<?>) message;
                Object messageArg = originalMessage.get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNull(messageArg);
                PermissionRequest request = (PermissionRequest) messageArg;
                List response;
                try {
                    request.deny();
                    response = BackEventMapper.wrap(null);
                }
                catch (Throwable error) {
                    if (error instanceof BridgeException) {
                        response = ListFactory.of(new Object []{((BridgeException) error).code,
                                ((BridgeException) error).message,
                                ((BridgeException) error).details});
                    } else {
                        response = ListFactory.of(new String[] { error.getClass().getSimpleName(),
                                error.toString(),
                                MessageUtils.buildMessage(Habb89b46._se_v1("").intern(),
                                        error.getCause(), Habb89b46
                                                ._se_v1("").intern(),
                                        Log.getStackTraceString(error)) });
                    }
                }
                registry.reply(response);
                return;
            }
            case 26: {
                List<?> originalMessage = (List<?>) message;
                Object messageArg = originalMessage.get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNull(messageArg);
                SslError sslError = (SslError) messageArg;
                List response;
                try {
                    int primaryError = sslError.getPrimaryError();
                    SslErrorType errorType;
                    // Converts the platform's primary error code to the bridge enum so the other
                    // side gets a named value instead of an integer.
                    switch (primaryError) {
                        case SslError.SSL_NOTYETVALID:
                            errorType = SslErrorType.NOT_YET_VALID;
                            break;
                        case SslError.SSL_EXPIRED:
                            errorType = SslErrorType.EXPIRED;
                            break;
                        case SslError.SSL_IDMISMATCH:
                            errorType = SslErrorType.ID_MISMATCH;
                            break;
                        case SslError.SSL_UNTRUSTED:
                            errorType = SslErrorType.UNTRUSTED;
                            break;
                        case SslError.SSL_DATE_INVALID:
                            errorType = SslErrorType.DATE_INVALID;
                            break;
                        case SslError.SSL_INVALID:
                            errorType = SslErrorType.INVALID;
                            break;
                        default:
                            // Any code without a matching case, including values from newer
                            // platform versions, maps to OTHER rather than failing.
                            errorType = SslErrorType.OTHER;
                    }
                    response = BackEventMapper.wrap(errorType);
                }
                catch (Throwable error) {
                    if (error instanceof BridgeException) {
                        response = ListFactory.of(new Object []{((BridgeException) error).code,
                                ((BridgeException) error).message,
                                ((BridgeException) error).details});
                    } else {
                        response = ListFactory.of(new String[] { error.getClass().getSimpleName(),
                                error.toString(),
                                MessageUtils.buildMessage(Habb89b46._se_v1("").intern(),
                                        error.getCause(), Habb89b46
                                                ._se_v1("").intern(),
                                        Log.getStackTraceString(error)) });
                    }
                }
                registry.reply(response);
                return;
            }
            case 27: {
                List<?> originalMessage = (List<?>) message;
                Object messageArg = originalMessage.get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNull(messageArg);
                SslErrorHandler handler = (SslErrorHandler) messageArg;
                List response;
                try {
                    handler.cancel();
                    response = BackEventMapper.wrap(null);
                }
                catch (Throwable error) {
                    if (error instanceof BridgeException) {
                        response = ListFactory.of(new Object []{((BridgeException) error).code,
                                ((BridgeException) error).message,
                                ((BridgeException) error).details});
                    } else {
                        response = ListFactory.of(new String[] { error.getClass().getSimpleName(),
                                error.toString(),
                                MessageUtils.buildMessage(Habb89b46._se_v1("").intern(),
                                        error.getCause(), Habb89b46
                                                ._se_v1("").intern(),
                                        Log.getStackTraceString(error)) });
                    }
                }
                registry.reply(response);
                return;
            }
            default: {
                // Any type not listed above ends here and lets the SSL handler proceed, so an
                // instance must be built with the intended type.
                List<?> originalMessage = (List<?>) message;
                Object messageArg = originalMessage.get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNull(messageArg);
                SslErrorHandler handler = (SslErrorHandler) messageArg;
                List response;
                try {
                    handler.proceed();
                    response = BackEventMapper.wrap(null);
                }
                catch (Throwable error) {
                    if (error instanceof BridgeException) {
                        response = ListFactory.of(new Object []{((BridgeException) error).code,
                                ((BridgeException) error).message,
                                ((BridgeException) error).details});
                    } else {
                        response = ListFactory.of(new String[] { error.getClass().getSimpleName(),
                                error.toString(),
                                MessageUtils.buildMessage(Habb89b46._se_v1("").intern(),
                                        error.getCause(), Habb89b46
                                                ._se_v1("").intern(),
                                        Log.getStackTraceString(error)) });
                    }
                }
                registry.reply(response);
                return;
            }
        }
    }
}
