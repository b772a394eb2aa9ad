/*
 * Robolectric tests for a preferences plugin and the types under it. They cover the channel round
 * trip from an encoded call to a decoded reply, the file-backed store and its one-open-per-process
 * file claim, and the coroutine frames and flow stages behind the async API. They also check small
 * helpers such as keys, lists, proto text and the roles of ModeLogger. The fields got and parked
 * are shared by the lambdas of a test: got records what collectors receive, and parked keeps the
 * last captured continuation so the test can resume it by hand. JUnit builds a fresh instance per
 * test, so both start empty each time. Channel tests encode a call, hand it to
 * app.jni.handlePlatformMessage, idle the main looper, and only then decode the response appended
 * after the recorded count.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import androidx.preference.ListPreference;
import com.xitu.app.MainActivity;
import io.flutter.plugins.sharedpreferences.SharedPreferencesApiRegistrar;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    /**
     * The marker a call returns when it parks instead of finishing. Tests compare against it with
     * assertSame, because identity is what marks a suspension.
     */
    static final Object SUSPENDED = SuspendIntrinsics.getCOROUTINE_SUSPENDED();
    /**
     * Passed wherever a call needs a continuation but nothing awaits it. smallFlowParts shows its
     * context is StartMode.EMPTY and that resumeWith accepts a value without throwing.
     */
    static final Continuation DONE = EmptyContinuation.NO_OP;
    /**
     * Values recorded by test collectors, in arrival order. Assertions compare the whole list, so
     * a stray extra add would fail them.
     */
    final List got = new ArrayList();
    /**
     * Set by suspending lambdas to the frame they were given. Each new suspension overwrites it,
     * so it always holds only the latest frame.
     */
    Continuation parked;
    /**
     * Pre-incremented in call(), so the messages of one test get distinct reply ids 1, 2, 3 and so
     * on.
     */
    int replyId;
    // A next collector that records each value and suspends.
    final SendChannel suspending = (v, k) -> { got.add(v); parked = k; return SUSPENDED; };

    /**
     * Each call builds a new registrar on the same application. Only one store may hold a file
     * open per process (see fileConnection), so storeFile closes each lock handle before calling
     * this again.
     */
    SharedPreferencesAsyncApiRegistrar api() {
        return new SharedPreferencesAsyncApiRegistrar(RuntimeEnvironment.getApplication());
    }

    /**
     * Used to compare key collections without depending on order. Duplicates collapse, so a
     * repeated key would go unnoticed.
     */
    static HashSet set(Object... items) {
        return new HashSet(Arrays.asList(items));
    }

    // MainActivity's registration; a Dart call on "" (getKeys, the last registered) gets one reply.
    @Test
    public void channelCallGetsReply() {
        // setup() drives the activity through its creation lifecycle before the plugin and message
        // parts are used.
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Writes go straight to the plugin with a null continuation, not over the channel, so only
        // the read below travels as a message.
        app.preferencesPlugin.setString("a", "x", null);
        app.preferencesPlugin.setBool("b", true, null);
        // Every channel is "": registered again here in case another plugin's registration came after it.
        ServiceLauncher.setUp(app.executor, app.preferencesPlugin, "");
        // The same codec encodes the call and decodes the reply, so both directions agree on the
        // format.
        RequestConfig codec = ServiceLauncher.getCodec();
        // An argument list of two nulls. The reply checked below holds both keys written above.
        ByteBuffer call = (ByteBuffer) codec.encode(Arrays.asList(null, null));
        // flip turns the written buffer into a readable one: the limit becomes the end of the
        // encoded bytes and the position returns to zero.
        call.flip();
        // Counting first lets the test pick out exactly the response this message adds, whatever
        // came before.
        int before = app.jni.responses.size();
        app.jni.handlePlatformMessage("", call, 7, 0);
        // Runs everything queued on the main looper, so the reply is recorded before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, app.jni.responses.size());
        Object[] response = (Object[]) app.jni.responses.get(before);
        // Element 1 of a recorded response holds the reply bytes. The decoded reply is a list
        // whose first element is the result.
        List reply = (List) codec.decode(ByteBuffer.wrap((byte[]) response[1]));
        assertEquals(set("a", "b"), new HashSet((List) reply.get(0)));
        // A null handler unregisters the channel, which the next line checks through the
        // messenger's handler map.
        ServiceLauncher.setUp(app.executor, null, "");
        assertFalse(app.messenger.handlers.containsKey(""));
    }

    // A Dart call of the api's operation id on "", with the options as Dart sends them (type 129, then their fields), through
    // a handler registered as ServiceLauncher registers it; returns the decoded reply.
    List call(MainActivity app, int id, Object... args) {
        // Installs a fresh handler for the given operation id on every call, replacing any earlier
        // one. Each call in a test therefore reaches the id it names.
        new Dispatcher(app.executor, "", ServiceLauncher.getCodec(), null).setHandler(new ResultCallback2(app.preferencesPlugin, id));
        IntConfig codec = (IntConfig) ServiceLauncher.getCodec();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(12);
        // The list size counts each argument plus the options appended below. For example,
        // call(app, 8, "k", "v") writes a size of 3.
        out.write(args.length + 1);
        // Arguments go through the codec's own writeValue, so each one is tagged by its type.
        for (Object arg : args) codec.writeValue(out, arg);
        out.write(129);
        codec.writeValue(out, Arrays.asList(null, true));
        int before = app.jni.responses.size();
        // ++replyId gives this message a new id, while before records where its response will
        // land.
        app.jni.handlePlatformMessage("", ByteBuffer.wrap(out.toByteArray()), ++replyId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Decodes only the response added by this message. For a setter the list holds a single
        // null, as the tests below assert.
        return (List) codec.decode(ByteBuffer.wrap((byte[]) ((Object[]) app.jni.responses.get(before))[1]));
    }

    // The store outlives a recreated MainActivity; the new activity's handlers read what was set before.
    @Test
    public void storeAfterRecreate() {
        // The controller is kept so that recreate() can swap the activity. After that, get()
        // returns the new instance with fresh handlers.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Operation 8 with a key and a value replies [null]. Afterwards, operation 12 with the key
        // replies [value], and operation 7 replies with the list of keys.
        assertEquals(Collections.singletonList(null), call(controller.get(), 8, "a", "x"));
        controller.recreate();
        assertEquals(Arrays.asList("x"), call(controller.get(), 12, "a"));
        // The cast makes null a single vararg element rather than a null array. The encoded list
        // therefore has size 2: the null and the options.
        assertEquals(Arrays.asList(Arrays.asList("a")), call(controller.get(), 7, (Object) null));
    }

    // The channel codec reads the options of a call; setString and then getAll both reply.
    @Test
    public void callsWithOptions() {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Collections.singletonList(null), call(app, 8, "k", "v"));
        // The reply map is compared by Map equality, so the test needs exactly the one key and
        // value written by the previous call.
        assertEquals(Map.of("k", "v"), call(app, 6, (Object) null).get(0));
    }

    // The store file keeps every value write stores; a fresh store on it reads them all back.
    @Test
    public void storeFileKeepsTypes() {
        // Mixed value types: 5L must come back as a Long and 0.5 as a Double, because Map equality
        // compares values with their own equals.
        Map values = Map.of("flag", true, "count", 5L, "ratio", 0.5, "name", "x");
        // Only the registry is filled in, which is enough for write and readData to reach the
        // file.
        ChannelCoroutine first = new ChannelCoroutine(null, null);
        // MappingFunction(2) turns the file into its canonical FilePath, as mappingFunctions
        // shows.
        first.registry = new FileRegistry(() -> new File(RuntimeEnvironment.getApplication().getFilesDir(), "typed"), new MappingFunction(2));
        first.write(values, true, DONE);
        ((FileLockHandle) first.lockHandle.get()).close();
        ChannelCoroutine second = new ChannelCoroutine(null, null);
        // Sharing the registry points the second store at the same file, so its read must come
        // from disk.
        second.registry = first.registry;
        assertEquals(values, second.readData(DONE));
    }

    // The registrar: writers to SharedPreferences and the store, readers, getAll, getKeys, clear.
    @Test
    public void writeReadListClear() {
        // Each setter also writes Android SharedPreferences, which the two assertions after the
        // writes read directly.
        SharedPreferencesAsyncApiRegistrar api = api();
        // Going through preferencesApi, setBool returns TRUE when given a continuation. The other
        // setters here pass null.
        assertEquals(Boolean.TRUE, api.preferencesApi.setBool("b", true, DONE));
        api.setInt("i", 5L, null);
        api.setString("s", "x", null);
        api.setDouble("d", 1.5, null);
        api.setStringList("l", new ArrayList(Arrays.asList("a", "b")), null);
        assertTrue(api.preferences().getBoolean("b", false));
        // The int was stored as a long, so getLong returns it. A getInt read of the same key could
        // fail on Android's typed storage.
        assertEquals(5L, api.preferences().getLong("i", 0));
        assertEquals(Boolean.TRUE, api.getBool("b", null));
        assertEquals(Long.valueOf(5), api.getInt("i", null));
        assertEquals("x", api.getString("s", null));
        assertEquals(1.5, api.getDouble("d", null), 0);
        assertEquals(Arrays.asList("a", "b"), api.getStringList("l", null));
        // A missing key reads as null, not as a default.
        assertNull(api.getString("none", null));
        // A null allow-list lists every key, which is all five here.
        assertEquals(set("b", "i", "s", "d", "l"), new HashSet(api.getKeys(null, (Object) null)));
        // An allow-list limits getAll to the keys it names: ["s"] gives one entry.
        assertEquals(1, api.getAll(Arrays.asList("s"), (Object) null).size());
        assertEquals("x", api.getAll(null, (Object) null).get("s"));
        // Clear removes only the listed keys. The null clear below removes everything, which
        // leaves getAll empty.
        api.clear(Arrays.asList("b", "s"), (Object) null);
        assertEquals(set("i", "d", "l"), new HashSet(api.getKeys(null, (Object) null)));
        api.clear(null, (Object) null);
        assertTrue(api.getAll(null, (Object) null).isEmpty());
    }

    // The store keeps its snapshot in its file: a written value is there; a fresh store reads it, and a clear; a bad file fails by name.
    @Test
    public void storeFile() throws Exception {
        SharedPreferencesAsyncApiRegistrar first = api();
        first.setString("s", "x", null);
        first.setStringList("l", new ArrayList(Arrays.asList("a", "b")), null);
        // The handle exists once the writes have opened the store file.
        FileLockHandle handle = (FileLockHandle) first.store.lockHandle.get();
        assertTrue(handle.file.isFile());
        // The file holds a list laid out as each key followed by its value, so the value of s sits
        // at the index after s.
        List saved = new ModeLogger(0).deserializeList(new String(Files.readAllBytes(handle.file.toPath())));
        assertEquals("x", saved.get(saved.indexOf("s") + 1));
        // Releases the file so the second registrar can open it.
        handle.close();
        SharedPreferencesAsyncApiRegistrar second = api();
        second.setString("t", "y", null);
        // The second registrar sees the first one's values, read from the file.
        assertEquals("x", second.getString("s", null));
        assertEquals(Arrays.asList("a", "b"), second.getStringList("l", null));
        second.clear(Arrays.asList("s"), (Object) null);
        ((FileLockHandle) second.store.lockHandle.get()).close();
        SharedPreferencesAsyncApiRegistrar third = api();
        // s was cleared and t was added, so the third registrar reads exactly l and t.
        assertEquals(set("l", "t"), new HashSet(third.getKeys(null, (Object) null)));
        ((FileLockHandle) third.store.lockHandle.get()).close();
        // The file's old content is replaced, so it no longer reads back as the saved list. The
        // next read fails, and its message ends with the file path.
        Files.write(handle.file.toPath(), "AAAA".getBytes());
        assertTrue(assertThrows(FileRequestException.class, () -> api().getString("s", null)).getMessage().endsWith(handle.file.getPath()));
    }

    // A DataStore edit sets the key; each invoke runs a fresh copy.
    @Test
    public void setInEdit() {
        SettingsWriter writer = new SettingsWriter();
        PrefBooleanSaver saver = new PrefBooleanSaver(new StringKey("k"), false, null);
        // With DONE as continuation the edit completes at once and returns Unit.
        assertSame(Unit.INSTANCE, saver.invoke(writer, DONE));
        // The writer now maps the key to false, the value given to the saver.
        assertEquals(Boolean.FALSE, writer.get(new StringKey("k")));
        // The receiver was bound on a copy made for this invoke, so this instance's target stays
        // unset.
        assertNull(saver.target);
    }

    // Resumed frames store the result, set the flag and re-enter their function once.
    @Test
    public void framesReenter() {
        List calls = new ArrayList();
        // The overrides record the continuation they receive and return marker strings. This shows
        // which method each frame calls and that it returns that method's result.
        SharedPreferencesAsyncApiRegistrar reg = new SharedPreferencesAsyncApiRegistrar(RuntimeEnvironment.getApplication()) {
            public Object getAll(List a, Continuation k) { calls.add(k); return "all"; }
            public Object getKeys(List a, Continuation k) { calls.add(k); return "keys"; }
            public Object clear(List a, Continuation k) { calls.add(k); return "clear"; }
        };
        GetAllContinuation all = new GetAllContinuation(reg, DONE);
        GetKeysContinuation keys = new GetKeysContinuation(reg, DONE);
        ClearContinuation clear = new ClearContinuation(reg, DONE);
        // invokeSuspend stores "v", sets the sign bit of the frame's label, and calls back into
        // the registrar with the frame itself as the continuation.
        assertEquals("all", all.invokeSuspend("v"));
        assertEquals("keys", keys.invokeSuspend("v"));
        assertEquals("clear", clear.invokeSuspend("v"));
        assertEquals(Arrays.asList(all, keys, clear), calls);
        // The == checks that the stored result is the very object passed in. ClearContinuation
        // keeps its flag in stateFlags rather than label.
        assertTrue(all.label < 0 && keys.label < 0 && clear.stateFlags < 0 && "v" == all.result);
        SetBoolContinuation bool = new SetBoolContinuation(new SharedPreferencesApiRegistrar(null) {
            // Returns the continuation it was given, so the assertSame below proves the frame
            // passed itself.
            public Object setBool(String key, boolean value, Continuation k) { calls.add(key); return k; }
        }, DONE);
        assertSame(bool, bool.invokeSuspend("v"));
        assertTrue(bool.label < 0 && "v" == bool.result);
        // The owner likewise returns its continuation, so each cache frame must hand itself to the
        // owner on resume.
        PageCacheOwner owner = (input, k) -> k;
        CacheLoadContinuation load = new CacheLoadContinuation(owner, DONE);
        ResumeContinuation resume = new ResumeContinuation(owner, DONE);
        assertSame(load, load.invokeSuspend("v"));
        assertSame(resume, resume.invokeSuspend("v"));
        assertTrue(load.stateFlags < 0 && "v" == load.lastInput && resume.label < 0 && "v" == resume.result);
    }

    // first() suspends in its frame; the value that stops the flow is the frame's result on resume.
    @Test
    public void firstValueFrame() {
        // The upstream never emits. It parks the collecting frame and suspends, so first() cannot
        // finish on this pass.
        ForwardingWrapper2 flow = new ForwardingWrapper2((c, k) -> { parked = k; return SUSPENDED; });
        assertSame(SUSPENDED, LoggerUtils.resolve(flow, DONE));
        SuspendingContinuation frame = (SuspendingContinuation) parked;
        // Proceeding with "a" makes the node throw FlowAbortException, because the first value is
        // all first() needs.
        FlowAbortException stop = assertThrows(FlowAbortException.class, () -> frame.node.proceed("a", frame));
        // Resuming with that abort as a failure gives back "a" instead of rethrowing, so the frame
        // takes the value from the abort.
        assertEquals("a", frame.invokeSuspend(ResultKt.createFailure(stop)));
        assertEquals(1, frame.mask);
    }

    // Each kind reads one key; a suspending next gives the marker and the resumed frame ends with Unit.
    @Test
    public void readKeyPerSnapshot() {
        SettingsWriter prefs = new SettingsWriter();
        prefs.set(new StringKey("b"), true);
        prefs.set(new StringKey("l"), 3L);
        prefs.set(new StringKey("s"), "t");
        // Kind 3 reads s just as kind 2 does, so two kinds read a string key. The recorded list
        // ends with "t" twice.
        String[] names = {"b", "l", "s", "s"};
        for (int kind = 0; kind < 4; kind++) {
            // Each flow reads its key from the snapshot and hands the value to suspending, which
            // records it and parks. That makes proceed return the marker.
            assertSame(SUSPENDED, new ChainedSuspendFlow(suspending, new StringKey(names[kind]), kind).proceed(prefs, DONE));
            // Resuming the parked frame with Unit lets the flow stage finish normally.
            assertSame(Unit.INSTANCE, ((ContinuationImpl) parked).invokeSuspend(Unit.INSTANCE));
        }
        assertEquals(Arrays.asList(true, 3L, "t", "t"), got);
    }

    // takeWhile passes accepted values on and aborts with itself as owner on the first refused one.
    @Test
    public void takeWhile() {
        SuspendPredicate positive = (v, k) -> (Integer) v > 0;
        // The predicate accepts positive values, and the downstream records whatever passes.
        ChainedSuspendFlow flow = new ChainedSuspendFlow(positive, (v, k) -> { got.add(v); return Unit.INSTANCE; });
        assertSame(Unit.INSTANCE, flow.proceed(1, DONE));
        FlowAbortException abort = assertThrows(FlowAbortException.class, () -> flow.proceed(-1, DONE));
        // The exception names the flow that refused as its owner, so a catcher can match the abort
        // to its own stage.
        assertSame(flow, abort.owner);
        assertEquals(Arrays.asList(1), got);
        // Here the predicate itself suspends, so the first pass parks in the predicate's frame.
        ChainedSuspendFlow later = new ChainedSuspendFlow((v, k) -> { parked = k; return SUSPENDED; }, suspending);
        assertSame(SUSPENDED, later.proceed(2, DONE));
        // Resuming with true accepts 2, which reaches suspending. That records 2 and suspends
        // again, overwriting parked with the downstream frame.
        assertSame(SUSPENDED, ((ContinuationImpl) parked).invokeSuspend(true));
        assertSame(Unit.INSTANCE, ((ContinuationImpl) parked).invokeSuspend(Unit.INSTANCE));
        assertEquals(Arrays.asList(1, 2), got);
    }

    // The merged lambdas.
    @Test
    public void mappingFunctions() throws Exception {
        TaskDispatcher interceptor = new TaskDispatcher();
        // Kind 0 returns the element when it is a TaskDispatcher, and null for a JobImpl.
        assertSame(interceptor, new MappingFunction(0).apply(interceptor));
        assertNull(new MappingFunction(0).apply(new JobImpl(StartMode.EMPTY)));
        assertNull(new MappingFunction(1).apply("x"));
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Kind 2 canonicalizes the path: a/../p becomes dir/p.
        FilePath path = (FilePath) new MappingFunction(2).apply(new File(dir, "a/../p"));
        assertEquals(new File(dir, "p").getCanonicalPath(), path.path);
        // Kind 3 joins key and value as text: n and 7 give n7. A byte array is written by its
        // contents, so {1, 2} gives n12.
        assertEquals("n7", new MappingFunction(3).apply(new SimpleEntry(new StringKey("n"), 7)));
        assertEquals("n12", new MappingFunction(3).apply(new SimpleEntry(new StringKey("n"), new byte[] {1, 2})));
        // Kind 4 ignores its input and returns the shared empty list, while kinds 1 and 5 to 7
        // return null here.
        assertSame(EmptyList.EMPTY, new MappingFunction(4).apply(null));
        for (int kind = 5; kind < 8; kind++) {
            assertNull(new MappingFunction(kind).apply("reply"));
        }
    }

    // A store file opens once per process; the coordinator of the open file; a closable read scope.
    @Test
    public void fileConnection() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        ChannelCoroutine store = new ChannelCoroutine(null, null);
        // The x/../store path is canonicalized to dir/store, even though x does not exist.
        store.registry = new FileRegistry(() -> new File(dir, "x/../store"), new MappingFunction(2));
        // Mode 0 opens the file and records its canonical path in FileRegistry.activePaths.
        FileLockHandle handle = (FileLockHandle) new LockedFileLoader(store, 0).getValue();
        String canonical = new File(dir, "store").getCanonicalPath();
        assertEquals(canonical, handle.file.getPath());
        assertEquals(canonical, ((FilePath) handle.coordinator).path);
        assertTrue(FileRegistry.activePaths.contains(canonical));
        // A second open of the same canonical path in this process fails, and the message names
        // the path.
        IllegalStateException twice = assertThrows(IllegalStateException.class, () -> new LockedFileLoader(store, 0).getValue());
        assertTrue(twice.getMessage().contains(canonical));
        // With the handle stored in the store, mode 1 returns that handle's coordinator instead of
        // opening the file.
        store.lockHandle.set(handle);
        assertSame(handle.coordinator, new LockedFileLoader(store, 1).getValue());
        // Closing removes the path from the active set, so the file could be opened again.
        handle.close();
        assertFalse(FileRegistry.activePaths.contains(canonical));
        FileHandle scope = new FileHandle(handle.file);
        scope.close();
        // Closing the read scope sets its closed flag.
        assertTrue(scope.closed.get());
    }

    // Reads under the coordinator; the version comes from the coordinator when locked.
    @Test
    public void coordinatorReads() {
        ChannelCoroutine store = new ChannelCoroutine(null, "v");
        // Mode 0 with the lock held wraps the store's data in an Emission and reports locked as
        // TRUE.
        RetryResult read = (RetryResult) new RetryLoopContinuation(store, 4, null, 0).invoke(true, DONE);
        assertEquals("v", ((Emission) read.state).value);
        assertEquals(Boolean.TRUE, read.locked);
        // Reading data whose hashCode throws makes the read fail. The error is kept in a
        // FailedState rather than thrown.
        store.data = new Object() {
            public int hashCode() { throw new IllegalStateException("bad"); }
        };
        RetryResult failed = (RetryResult) new RetryLoopContinuation(store, 4, null, 0).invoke(false, DONE);
        assertEquals("bad", ((FailedState) failed.state).error.getMessage());
        // Unlocked, the failed state carries the version passed to the frame, 4.
        assertEquals(4, ((FailedState) failed.state).version);
        assertEquals(1, ((FailedState) ((RetryResult) new RetryLoopContinuation(store, 4, null, 0).invoke(true, DONE)).state).version);
        store.data = "w";
        // Mode 1 emits the data's hash. Unlocked, the token is the version passed, 4.
        Emission emission = (Emission) new RetryLoopContinuation(store, 4, null, 1).invoke(false, DONE);
        assertEquals("w".hashCode(), emission.hash);
        assertEquals(4, emission.token);
        assertEquals(2, ((Emission) new RetryLoopContinuation(store, 4, null, 1).invoke(true, DONE)).token);
        store.data = null;
        // Null data hashes to 0 instead of failing.
        assertEquals(0, ((Emission) new RetryLoopContinuation(store, 4, null, 1).invoke(false, DONE)).hash);
    }

    // The arity-1 lambda runs the block with a fresh frame.
    @Test
    public void suspendLambda() {
        List frames = new ArrayList();
        SuspendLambdaBlock block = new SuspendLambdaBlock(k -> { frames.add(k); return "r"; }, null);
        // invoke builds a new SuspendLambdaBlock frame, passes it to the lambda, and returns the
        // lambda's result r.
        assertEquals("r", block.invoke(DONE));
        assertNotSame(block, frames.get(0));
        assertTrue(frames.get(0) instanceof SuspendLambdaBlock);
    }

    // Value keys.
    @Test
    public void keys() {
        assertEquals(new StringKey("a"), new StringKey("a"));
        assertNotEquals(new StringKey("a"), new StringKey("b"));
        // A StringKey hashes and prints as its string, so it behaves like the bare name in hashed
        // maps.
        assertEquals("a".hashCode(), new StringKey("a").hashCode());
        assertEquals("a", new StringKey("a").toString());
        QueryKey q = new QueryKey("n", null, null, "t", 5L);
        assertEquals(q, new QueryKey("n", null, null, "t", 5L));
        assertNotEquals(q, new QueryKey("n", null, null, "t", 6L));
        assertEquals(new QueryKey("n", null, null, "t", 5L).hashCode(), q.hashCode());
        // toString joins all five fields, with nulls written as null: n, null, null, t, 5.
        assertEquals("nnullnullt5", q.toString());
    }

    // QueryKey compares and hashes its params by content.
    @Test
    public void queryKeyDeep() {
        QueryKey q = new QueryKey("n", null, Map.of("blob", new byte[] {1, 2, 3}), "t", 5L);
        // Map equality would compare byte arrays by identity, so equal keys here prove QueryKey
        // compares and hashes the arrays by content.
        assertEquals(q, new QueryKey("n", null, Map.of("blob", new byte[] {1, 2, 3}), "t", 5L));
        assertEquals(new QueryKey("n", null, Map.of("blob", new byte[] {1, 2, 3}), "t", 5L).hashCode(), q.hashCode());
        assertNotEquals(q, new QueryKey("n", null, Map.of("blob", new byte[] {1, 2, 4}), "t", 5L));
    }

    /**
     * The smallest concrete ProtoMessage: every operation returns null. It gives the schema cache
     * and text printer a real class to work on.
     */
    static final class Message extends ProtoMessage {
        public Object runOperation(int operation) {
            return null;
        }
    }

    // The schema cache keeps one schema per class and refuses what it cannot serve.
    @Test
    public void schemaCache() {
        MessageInput schema = AdapterCache.INSTANCE.getAdapter(Message.class);
        // A second lookup returns the cached schema rather than building a new one.
        assertSame(schema, AdapterCache.INSTANCE.getAdapter(Message.class));
        // baseType is static, so the finally block resets it to null so that other tests are not
        // affected.
        SchemaTypes.baseType = Message.class;
        try {
            // String is not a Message, so the type check refuses it with IllegalArgumentException.
            assertThrows(IllegalArgumentException.class, () -> AdapterCache.INSTANCE.getAdapter(String.class));
            SchemaTypes.baseType = Object.class;
            // With Object as the base, String passes that check, yet the lookup still fails with
            // IllegalStateException.
            assertThrows(IllegalStateException.class, () -> AdapterCache.INSTANCE.getAdapter(String.class));
        } finally {
            SchemaTypes.baseType = null;
        }
    }

    // One field's text; a message prints its unknown fields by number.
    @Test
    public void protoText() {
        StringBuilder sb = new StringBuilder();
        TextFormatter.printField(sb, 2, "fooBar", 5);
        // Indent 2 writes two spaces after the newline. The name is printed in lower case, and the
        // value follows it directly.
        assertEquals("\n  foobar5", sb.toString());
        Message m = new Message();
        // The tag 3 << 3 is 24: field number 3 above the low three bits, wire type 0.
        m.unknownFields = new UnknownFieldSet(1, new int[] {3 << 3}, new Object[] {9});
        sb.setLength(0);
        TextFormatter.printMessage(m, sb, 0);
        // At indent 0 the unknown field prints as its number 3 followed by its value 9.
        assertEquals("\n39", sb.toString());
    }

    // Read-only flow view, active node, placeholder completions.
    @Test
    public void smallFlowParts() {
        // The upstream emits "v" once to whatever collector it is given.
        Dispatcher2 upstream = (c, k) -> c.proceed("v", k);
        assertSame(Unit.INSTANCE, new ForwardingWrapper2(upstream).collect((v, k) -> { got.add(v); return Unit.INSTANCE; }, null));
        assertEquals(Arrays.asList("v"), got);
        ConstantTrueResult node = new ConstantTrueResult();
        // The node is ready and not empty, and asNonNull returns the node itself.
        assertTrue(node.isReady() && !node.isEmpty() && node.asNonNull() == node);
        assertSame(StartMode.EMPTY, EmptyContinuation.NO_OP.getContext());
        EmptyContinuation.NO_OP.resumeWith("x");
        // THROWING fails on both getContext and resumeWith, unlike NO_OP.
        assertThrows(IllegalStateException.class, () -> EmptyContinuation.THROWING.getContext());
        assertThrows(IllegalStateException.class, () -> EmptyContinuation.THROWING.resumeWith("x"));
    }

    // Sequences to lists, the generated sequence, multimap value lists.
    @Test
    public void sequences() {
        // An empty iterator yields the shared empty list, not a new list.
        assertSame(EmptyList.EMPTY, CollectionUtils.toList(() -> new ArrayList().iterator()));
        assertEquals(Arrays.asList("a"), CollectionUtils.toList(() -> Arrays.asList("a").iterator()));
        List three = CollectionUtils.toList(() -> Arrays.asList("a", "b", "c").iterator());
        // Three elements yield an ArrayList holding them in iteration order.
        assertTrue(three instanceof ArrayList);
        assertEquals(Arrays.asList("a", "b", "c"), three);
        // The generated sequence starts from PoolSettings(1) and maps through kind 1. It yields
        // exactly one IntConfig.
        List generated = CollectionUtils.toList(new MappedIterable(new PoolSettings(1), new MappingFunction(1)));
        assertEquals(1, generated.size());
        assertTrue(generated.get(0) instanceof IntConfig);
        ListSupplier supplier = new ListSupplier();
        Object first = supplier.get();
        assertEquals(new ArrayList(), first);
        // Each get returns a new empty ArrayList, so callers never share a list.
        assertNotSame(first, supplier.get());
    }

    // The shared empty list; the mutable-list base.
    @Test
    public void lists() {
        EmptyList e = EmptyList.EMPTY;
        assertEquals(0, e.size());
        assertTrue(e.equals(new ArrayList()));
        // The List hashCode rule gives 1 for an empty list, so this matches any empty java.util
        // list.
        assertEquals(1, e.hashCode());
        assertThrows(IndexOutOfBoundsException.class, () -> e.get(0));
        assertThrows(IndexOutOfBoundsException.class, () -> e.listIterator(1));
        assertThrows(UnsupportedOperationException.class, () -> e.add("x"));
        // An empty subList of the empty list is the list itself.
        assertSame(e, e.subList(0, 0));
        assertEquals(0, e.toArray().length);
        IndexedList list = new IndexedList() {
            public int computeSize() { return 3; }
            public Object getItem(int i) { return "item" + i; }
            // get returns null here, so the "item1" result shows that remove reads through
            // getItem.
            public Object get(int i) { return null; }
        };
        // size comes from computeSize.
        assertEquals(3, list.size());
        assertEquals("item1", list.remove(1));
    }

    // A failed state throws its error; closed, sentinel and complete states fail; any other is a missing branch.
    @Test
    public void unwrapStates() {
        MappingCollector unwrap = new MappingCollector((v, k) -> got.add(v) ? Unit.INSTANCE : null, 0);
        // An Emission passes its value, v, to the downstream, which returns Unit after recording
        // it.
        assertSame(Unit.INSTANCE, unwrap.emit(new Emission(0, 0, "v"), DONE));
        RuntimeException e = new RuntimeException();
        // A failed state rethrows its own exception object, not a wrapper.
        assertSame(e, assertThrows(RuntimeException.class, () -> unwrap.emit(new FailedState(e, 0), DONE)));
        for (ResultState s : new ResultState[] {new ClosedState(null), new Sentinel(null), new CompleteState(0)}) {
            assertThrows(IllegalStateException.class, () -> unwrap.emit(s, DONE));
        }
        // A state outside the known subclasses fails with MissingBranchException.
        assertThrows(MissingBranchException.class, () -> unwrap.emit(new ResultState() { }, DONE));
        assertEquals(Arrays.asList("v"), got);
    }

    // The handler runs after the upstream, or with its error, which is rethrown.
    @Test
    public void onCompletion() {
        // JobImpl with StartMode.EMPTY serves as the continuation for collect.
        JobImpl k = new JobImpl(StartMode.EMPTY);
        // The handler records the cause, or the collector when there is no cause.
        CompletionAction handler = (c, cause, f) -> got.add(cause == null ? c : cause) ? Unit.INSTANCE : null;
        new SafeInvocation(new ClipBuilder31(26, (c, f) -> c.proceed(new Emission(0, 0, "v"), f)), handler)
                .collect((v, f) -> got.add(v) ? Unit.INSTANCE : null, k);
        // The collector sees the unwrapped v. When the handler gets the collector, its released
        // flag is already set, so the handler ran after the upstream finished.
        assertTrue("v" == got.get(0) && ((CheckedCollector) got.get(1)).released);
        RuntimeException e = new RuntimeException();
        SafeInvocation failing = new SafeInvocation(new ClipBuilder31(26, (c, f) -> { throw e; }), handler);
        // The handler gets e, and then the same e is rethrown to the caller.
        assertSame(e, assertThrows(RuntimeException.class, () -> failing.collect((v, f) -> Unit.INSTANCE, k)));
        assertEquals(Arrays.asList("v", got.get(1), e), got);
    }

    // ModeLogger's log, loader callback, discarding output, list summary, list codec and no-op handler.
    @Test
    public void modeLoggerRoles() throws Exception {
        Exception e = new Exception();
        ShadowLog.clear();
        new ModeLogger(23).logEvent(6, e);
        new ModeLogger(1).logEvent(7, e);
        new ModeLogger(1).logEvent(2, null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Instance 23 logs event 6 as an error with its throwable. Instance 1 logs event 7 at
        // debug level.
        assertEquals(Arrays.asList(Log.ERROR, Log.DEBUG), Arrays.asList(logs.get(0).type, logs.get(1).type));
        assertSame(e, logs.get(0).throwable);
        // Event 2 with a null throwable logs nothing, which leaves two entries.
        assertEquals(2, logs.size());
        Callback loader = new ModeLogger((HostComponent) null);
        SourceLoadable load = new SourceLoadable() {
            public void cancelLoad() { }
            public void load() { }
        };
        loader.onLoadCompleted(load, 0, 0, false);
        loader.onLoadCanceled(load, 0, 0);
        // The load callbacks do nothing, and an error always gets the default retry action.
        assertSame(RetryAction.DEFAULT, loader.onLoadError(load, 0, 0, new IOException(), 1));
        ModeLogger m = new ModeLogger(0);
        // Each request builds a new DefaultTrackOutput.
        assertNotSame(m.createTrackOutput(1, 2), m.createTrackOutput(1, 2));
        assertTrue(m.createTrackOutput(1, 2) instanceof DefaultTrackOutput);
        assertFalse(m.next());
        // next() reports nothing to read, and both timestamp getters throw NoSuchElementException.
        assertThrows(java.util.NoSuchElementException.class, m::getFirstTimestampUs);
        assertThrows(java.util.NoSuchElementException.class, m::getLastTimestampUs);
        ListPreference list = new ListPreference(RuntimeEnvironment.getApplication());
        // With no entry the summary reads Not set. Otherwise it shows the entry text.
        assertEquals("Not set", m.provideSummary(list).toString());
        list.mEntry = "picked";
        assertEquals("picked", m.provideSummary(list).toString());
        // Round-tripping keeps only the string element a. The integer 1 does not come back.
        assertEquals(Arrays.asList("a"), m.deserializeList(m.serializeList(new ArrayList(Arrays.asList("a", 1)))));
        // Input that is not a serialized list reads back as null rather than throwing.
        assertNull(new ModeLogger(5).deserializeList(Base64.encodeToString(new byte[] {1, 2, 3}, 0)));
        m.onMethodCall(new MethodCall("m", null), new MethodResult() {
            public void success(Object r) { got.add(r); }
            public void error(String c, String msg, Object d) { got.add("error"); }
            public void notImplemented() { got.add("none"); }
        });
        // The method call is answered with success(null), not with an error or notImplemented.
        assertEquals(Collections.singletonList(null), got);
    }
}
