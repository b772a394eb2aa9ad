/*
 * Callback object whose behavior in four methods depends on the final int mode chosen at
 * construction: 12 by default, 29 when built from a HostComponent, or any value the caller gives.
 * Unless the mode is 23, it writes event and start messages to the Android log. It encodes lists
 * as Base64 Java serialization and decodes them back, logging and returning null on failure in
 * mode 5 and rethrowing otherwise. It also builds list-preference summaries; its loading, track
 * and timeline callbacks are empty or return fixed answers.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import apkmanager.stringen.v1.StringGenerator;

import com.xitu.app.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class ModeLogger implements RendererCallback, ContextCallback, PreferenceCallback, MediaProvider, ExtractorOutput, Callback, CoreInitializer {

    public static ModeLogger sInstance;
    /**
     * Read by logEvent and logStart (23 silences them) and by deserializeList and serializeList (5
     * selects the logging path).
     */
    public final int mode;

    /**
     * Mode 12 takes the default branch in every mode-checked method: logging enabled,
     * serialization failures rethrown.
     */
    public ModeLogger() {
        this.mode = 12;
        OptionSet options = OptionSets.DEFAULT;
        Registry registry = Registry.INSTANCE;
    }

    /**
     * Any value other than 5 or 23 behaves like the default in all four mode-checked methods.
     */
    public ModeLogger(int mode) {
        this.mode = mode;
    }

    public ModeLogger(HostComponent host) {
        this.mode = 29;
    }

    private final void clearState() {
    }

    private final void ignoreEvent(int event, Object detail) {
    }

    /**
     * Each known code (1 to 8, 10, 11) picks its own message; any other code, 9 included, logs an
     * empty message.
     */
    @Override
    public void logEvent(int event, Object detail) {
        switch (this.mode) {
            case 23:
                return;
            default:
                String message;
                switch (event) {
                    case 1:
                        message = StringGenerator._se_v1("").intern();
                        break;
                    case 2:
                        message = StringGenerator._se_v1("").intern();
                        break;
                    case 3:
                        message = StringGenerator._se_v1("").intern();
                        break;
                    case 4:
                        message = StringGenerator._se_v1("").intern();
                        break;
                    case 5:
                        message = StringGenerator._se_v1("").intern();
                        break;
                    case 6:
                        message = StringGenerator._se_v1("").intern();
                        break;
                    case 7:
                        message = StringGenerator._se_v1("").intern();
                        break;
                    case 8:
                        message = StringGenerator._se_v1("").intern();
                        break;
                    case 10:
                        message = StringGenerator._se_v1("").intern();
                        break;
                    case 11:
                        message = StringGenerator._se_v1("").intern();
                        break;
                    default:
                        message = "";
                        break;
                }
                String tag = StringGenerator._se_v1("").intern();
                // Events 6 to 8 carry a Throwable
                if (event == 6 || event == 7 || event == 8) {
                    // detail is cast to Throwable, so a non-Throwable detail for these events
                    // throws ClassCastException; null passes the cast.
                    Log.e(tag, message, (Throwable) detail);
                    return;
                } else {
                    // Every other event is logged at debug level, and detail is not used.
                    Log.d(tag, message);
                    return;
                }
        }
    }

    /**
     * The cast makes a loadable that is not a SourceLoadable throw ClassCastException; nothing
     * else happens.
     */
    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        SourceLoadable source = (SourceLoadable) loadable;
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        SourceLoadable source = (SourceLoadable) loadable;
    }

    /**
     * Each call returns a new DefaultTrackOutput; id and type are not consulted.
     */
    @Override
    public TrackOutput createTrackOutput(int id, int type) {
        return new DefaultTrackOutput();
    }

    @Override
    public void onEventsChanged(Timeline timeline) {
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }

    /**
     * Both timestamp queries throw NoSuchElementException, as no timestamps are held.
     */
    @Override
    public long getFirstTimestampUs() {
        throw new NoSuchElementException();
    }

    @Override
    public long getLastTimestampUs() {
        throw new NoSuchElementException();
    }

    /**
     * Shows the selected entry's label, or the not_set string resource when getEntry is null or
     * empty; a preference that is not a ListPreference throws ClassCastException.
     */
    @Override
    public CharSequence provideSummary(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        CharSequence summary = listPreference.getEntry();
        return TextUtils.isEmpty(summary) ? listPreference.mContext.getString(R.string.not_set) : summary;
    }

    /**
     * Base64-decodes with DEFAULT flags and reads one object through SafeObjectInputStream. Mode 5
     * returns it as read, and returns null after logging an IOException or ClassNotFoundException;
     * malformed Base64 or a non-List object still propagates. Other modes keep only String
     * elements, so ["a", 3, "b"] becomes ["a", "b"], and rethrow every failure via sneakyThrow.
     */
    public List deserializeList(String encoded) {
        try {
            switch (this.mode) {
                case 5: {
                    List list = null;
                    try {
                        list = (List) new SafeObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT))).readObject();
                    } catch (IOException e) {
                        Diagnostics.log(e);
                    } catch (ClassNotFoundException e) {
                        Diagnostics.log(e);
                    }
                    return list;
                }
                default: {
                    byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
                    // A serialized null passes the cast and then throws NullPointerException in
                    // the loop.
                    Iterable iterable = (List) new SafeObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
                    ArrayList strings = new ArrayList();
                    // Only String entries are kept
                    for (Object element : iterable) {
                        if (element instanceof String) {
                            strings.add(element);
                        }
                    }
                    return strings;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the list with Java serialization into memory and Base64-encodes it with DEFAULT
     * flags, the format deserializeList reads. In mode 5, an IOException, such as one from a
     * non-serializable element, is logged and null is returned; other modes rethrow it.
     */
    public String serializeList(List list) {
        try {
            switch (this.mode) {
                case 5:
                    String encoded = null;
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                        objectOutputStream.writeObject(list);
                        objectOutputStream.flush();
                        byte[] bytes = byteArrayOutputStream.toByteArray();
                        encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
                        encoded.getClass();
                        return encoded;
                    }
                    catch (IOException e) {
                        Diagnostics.log(e);
                        // Always null here, because encoded is assigned only after every step that
                        // can throw IOException.
                        return encoded;
                    }
                default:
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                    objectOutputStream.writeObject(list);
                    objectOutputStream.flush();
                    byte[] bytes = byteArrayOutputStream.toByteArray();
                    String serialized = Base64.encodeToString(bytes, Base64.DEFAULT);
                    serialized.getClass();
                    return serialized;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores the error and count and returns RetryAction.DEFAULT, after the same SourceLoadable
     * cast check.
     */
    @Override
    public BoxHeader onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        SourceLoadable source = (SourceLoadable) loadable;
        return RetryAction.DEFAULT;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable escapes unwrapped; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        // Answers every call with a null success result.
        result.success(null);
    }

    /**
     * Silent in mode 23, like logEvent; otherwise it writes one fixed debug message.
     */
    @Override
    public void logStart() {
        switch (this.mode) {
            case 23:
                return;
            default:
                String message = StringGenerator._se_v1("").intern();
                Log.d(StringGenerator._se_v1("").intern(), message);
                return;
        }
    }
}
