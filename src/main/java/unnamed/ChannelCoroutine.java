package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** A store with its file-side members (the DataStore implementation as its file readers see it). */
public class ChannelCoroutine extends StateStore {
    /** The store's file and how its coordinator is made. */
    public FileRegistry registry;
    /** The versions of the store file. */
    public final RetryCounter retryCounter = new RetryCounter();
    /** The open file's handle, once opened. */
    public final AtomicReference lockHandle = new AtomicReference();

    public ChannelCoroutine(TaskScope scope, Object data) {
        super(scope, data);
    }

    public final RetryCounter getRetryCounter() {
        return retryCounter;
    }

    /** Reads the stored data: the store file's snapshot (keys and values in turn), or the default when nothing was written. */
    public final Object readData(Continuation continuation) {
        if (registry != null) {
            File file = file();
            // Every entry as write stored it (the list codec's default mode would keep the Strings only).
            List read = (List) MediaUtils.readFileAsync(file, k -> {
                try {
                    return file.exists() ? new SafeObjectInputStream(new ByteArrayInputStream(Base64.decode(FilesKt.readText(file, Charsets.UTF_8), Base64.DEFAULT))).readObject() : null;
                } catch (Exception e) {
                    throw JobImpl.sneaky(e);
                }
            }, null);
            if (read != null) {
                HashMap snapshot = new HashMap();
                for (int i = 0; i + 1 < read.size(); i += 2) {
                    snapshot.put(read.get(i), read.get(i + 1));
                }
                data = snapshot;
            }
        }
        return data;
    }

    /** Writes the new snapshot to the store file, then keeps it. */
    @Override
    public Object write(Object value, boolean updateCache, Continuation continuation) {
        if (registry != null) {
            File file = file();
            ArrayList entries = new ArrayList();
            for (Object entry : ((Map) value).entrySet()) {
                entries.add(((Map.Entry) entry).getKey());
                entries.add(((Map.Entry) entry).getValue());
            }
            MediaUtils.readFileAsync(file, k -> {
                FilesKt.writeText(file, new ModeLogger(0).serializeList(entries), Charsets.UTF_8);
                return Unit.INSTANCE;
            }, null);
        }
        return super.write(value, updateCache, continuation);
    }

    /** The store file, connected on first use: one store per file and process. */
    public final synchronized File file() {
        if (lockHandle.get() == null) {
            lockHandle.set(new LockedFileLoader(this, 0).getValue());
        }
        return ((FileLockHandle) lockHandle.get()).file;
    }

    /** Reads the data into a state under the coordinator lock. */
    public static Object awaitResult(ChannelCoroutine owner, boolean locked, Continuation continuation) {
        Object value = owner.readData(continuation);
        return new Emission(value != null ? value.hashCode() : 0, owner.version, value);
    }
}
