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
    public final int mode;

    public ModeLogger() {
        this.mode = 12;
        OptionSet options = OptionSets.DEFAULT;
        Registry registry = Registry.INSTANCE;
    }

    public ModeLogger(int i) {
        this.mode = i;
    }

    public ModeLogger(HostComponent host) {
        this.mode = 29;
    }

    private final void clearState() {
    }

    private final void ignoreEvent(int i, Object obj) {
    }

    @Override
    public void logEvent(int i, Object obj) {
        switch (this.mode) {
            case 23:
                return;
            default:
                String str;
                switch (i) {
                    case 1:
                        str = StringGenerator._se_v1("").intern();
                        break;
                    case 2:
                        str = StringGenerator._se_v1("").intern();
                        break;
                    case 3:
                        str = StringGenerator._se_v1("").intern();
                        break;
                    case 4:
                        str = StringGenerator._se_v1("").intern();
                        break;
                    case 5:
                        str = StringGenerator._se_v1("").intern();
                        break;
                    case 6:
                        str = StringGenerator._se_v1("").intern();
                        break;
                    case 7:
                        str = StringGenerator._se_v1("").intern();
                        break;
                    case 8:
                        str = StringGenerator._se_v1("").intern();
                        break;
                    case 10:
                        str = StringGenerator._se_v1("").intern();
                        break;
                    case 11:
                        str = StringGenerator._se_v1("").intern();
                        break;
                    default:
                        str = "";
                        break;
                }
                String tag = StringGenerator._se_v1("").intern();
                // Events 6 to 8 carry a Throwable
                if (i == 6 || i == 7 || i == 8) {
                    Log.e(tag, str, (Throwable) obj);
                    return;
                } else {
                    Log.d(tag, str);
                    return;
                }
        }
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long first, long second, boolean flag) {
        SourceLoadable source = (SourceLoadable) loadable;
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long first, long second) {
        SourceLoadable source = (SourceLoadable) loadable;
    }

    @Override
    public TrackOutput createTrackOutput(int n, int n1) {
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

    @Override
    public long getFirstTimestampUs() {
        throw new NoSuchElementException();
    }

    @Override
    public long getLastTimestampUs() {
        throw new NoSuchElementException();
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        CharSequence summary = listPreference.getEntry();
        return TextUtils.isEmpty(summary) ? listPreference.mContext.getString(R.string.not_set) : summary;
    }

    public List deserializeList(String str) {
        try {
            switch (this.mode) {
                case 5: {
                    List list = null;
                    try {
                        Object object = new SafeObjectInputStream(new ByteArrayInputStream(Base64.decode(str, 0))).readObject();
                        list = (List) object;
                    } catch (IOException e) {
                        Diagnostics.log(e);
                    } catch (ClassNotFoundException e) {
                        Diagnostics.log(e);
                    }
                    return list;
                }
                default: {
                    byte[] bytes = Base64.decode(str, 0);
                    Object object = new SafeObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
                    Iterable iterable = (List) object;
                    ArrayList item = new ArrayList();
                    // Only String entries are kept
                    for (Object element : iterable) {
                        if (element instanceof String) {
                            item.add(element);
                        }
                    }
                    return item;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public String serializeList(List list) {
        try {
            switch (this.mode) {
                case 5:
                    String encodeToString = null;
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                        objectOutputStream.writeObject(list);
                        objectOutputStream.flush();
                        byte[] bytes = byteArrayOutputStream.toByteArray();
                        encodeToString = Base64.encodeToString(bytes, 0);
                        encodeToString.getClass();
                        return encodeToString;
                    }
                    catch (IOException e) {
                        Diagnostics.log(e);
                        return encodeToString;
                    }
                default:
                    ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                    ObjectOutputStream objectOutputStream2 = new ObjectOutputStream(byteArrayOutputStream2);
                    objectOutputStream2.writeObject(list);
                    objectOutputStream2.flush();
                    byte[] bytes2 = byteArrayOutputStream2.toByteArray();
                    String str = Base64.encodeToString(bytes2, 0);
                    str.getClass();
                    return str;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public BoxHeader onLoadError(Loadable loadable, long first, long second, IOException iOException, int n) {
        SourceLoadable source = (SourceLoadable) loadable;
        return RetryAction.DEFAULT;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodResult methodChannel) {
        methodChannel.success(null);
    }

    @Override
    public void logStart() {
        switch (this.mode) {
            case 23:
                return;
            default:
                String str = StringGenerator._se_v1("").intern();
                Log.d(StringGenerator._se_v1("").intern(), str);
                return;
        }
    }
}
