/*
 * Robolectric tests that launch MainActivity and work its plugins through Android shadows. The
 * audio plugin's focus requests, receiver cleanup, media key dispatch, device lists and event
 * sending are checked against the shadow AudioManager and the activity's jni message list. The
 * activity-result plugin is driven by resolve infos, started intents and delivered results. The
 * image picker's scaling and saved results are checked, as is a media helper's codec adapter,
 * format support, worker threads and resource lookups. Many plugin inputs are one-entry raw maps
 * built by hidden(), whose values the assertions trace back.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import com.xitu.app.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.*;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
    MainActivity activity;
    AudioPlugin audio;
    ShadowAudioManager shadowAudio;

    /**
     * Runs before each test, giving each test a freshly created activity with its audio plugin and
     * a shadow of that plugin's AudioManager.
     */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        audio = activity.audioPlugin;
        shadowAudio = shadowOf(audio.audioManager);
    }

    /**
     * Raw single-entry map, so one value is all any lookup on the map can return.
     */
    static Map hidden(Object value) {
        HashMap map = new HashMap();
        map.put("", value);
        return map;
    }

    @Test
    public void focusRequestFailsOnHiddenKeys() {
        // With no focus holder, value 7 fails argument checks and value 1 fails a cast. Once a
        // holder is set, the same value-7 request returns true.
        assertThrows(IllegalArgumentException.class, () -> audio.requestFocus(Arrays.asList(hidden(7))));
        assertThrows(ClassCastException.class, () -> audio.requestFocus(Arrays.asList(hidden(1))));
        audio.focusRequest = new FocusRequestHolder(1, new FocusChangeListener(0, audio), new Handler(Looper.getMainLooper()), FocusRequestHolder.defaultAttributes, false);
        assertTrue(audio.requestFocus(Arrays.asList(hidden(7))));
    }

    @Test
    public void releaseAbandonsFocusAndReceivers() {
        // The holder is built by hand so the test can check that release abandons this exact
        // request object.
        FocusRequestHolder holder = new FocusRequestHolder(1, new FocusChangeListener(0, audio), new Handler(Looper.getMainLooper()), FocusRequestHolder.defaultAttributes, false);
        audio.focusRequest = holder;
        audio.noisyReceiver = new AudioReceiver(audio, 0);
        audio.headsetReceiver = new AudioReceiver(audio, 1);
        ReceiverRegistrar.registerReceiver(audio.context, audio.noisyReceiver, new android.content.IntentFilter("n"));
        ReceiverRegistrar.registerReceiver(audio.context, audio.headsetReceiver, new android.content.IntentFilter("h"));
        // A successful release abandons focus, clears the three fields and unregisters both
        // receivers. With a null context it returns false instead.
        assertTrue(audio.release());
        assertSame(holder.request, shadowAudio.getLastAbandonedAudioFocusRequest());
        assertNull(audio.noisyReceiver);
        assertNull(audio.headsetReceiver);
        assertNull(audio.focusRequest);
        assertTrue(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
        audio.context = null;
        assertFalse(audio.release());
    }

    @Test
    public void mediaKeyReadsEveryFieldFromTheOneHiddenEntry() {
        // Down time, key code and source all come out as 1 from the one entry. A Long value throws
        // ClassCastException, so the entry has to hold an Integer.
        audio.dispatchMediaKey(hidden(1));
        KeyEvent event = shadowAudio.getDispatchedMediaKeyEvents().get(0);
        assertEquals(1, event.getDownTime());
        assertEquals(1, event.getKeyCode());
        assertEquals(1, event.getSource());
        assertThrows(ClassCastException.class, () -> audio.dispatchMediaKey(hidden(1L)));
    }

    // the AudioDeviceInfo getters read these arrays from the device's port
    static android.media.AudioDeviceInfo device(int type) {
        // Each device's sample rates, channel masks, index masks and formats are set to {1} on its
        // port through reflection, so the plugin has values to read.
        android.media.AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        Object port = ReflectionHelpers.getField(device, "mPort");
        for (String field : new String[] {"mSamplingRates", "mChannelMasks", "mChannelIndexMasks", "mFormats"}) {
            ReflectionHelpers.setField(android.media.AudioPort.class, port, field, new int[] {1});
        }
        return device;
    }

    @Test
    public void devicesAndMicrophonesAreListed() throws Exception {
        shadowAudio.setOutputDevices(Arrays.asList(device(2), device(3)));
        // Each device comes back as a map equal to a one-entry map holding its type, in the order
        // the shadow returned them. Microphones come back as an empty list.
        assertEquals(Arrays.asList(hidden(2), hidden(3)), audio.listDevices(AudioManager.GET_DEVICES_OUTPUTS));
        assertEquals(new ArrayList(), audio.listMicrophones());
    }

    @Test
    public void eventsGoToDartOnEveryChannel() {
        // Repeating the first channel gives two channels, so one event should add exactly two
        // messages.
        audio.channels.add(audio.channels.get(0));
        int before = activity.jni.messages.size();
        audio.sendEvent("ev", 1, "x");
        assertEquals(before + 2, activity.jni.messages.size());
        Object[] sent = (Object[]) activity.jni.messages.get(before);
        assertEquals("", sent[0]);
        // a method call: the name, then the arguments, in one buffer
        ByteBuffer call = ByteBuffer.wrap((byte[]) sent[1]).order(ByteOrder.nativeOrder());
        IntConfig codec = new IntConfig(7);
        assertEquals("ev", codec.readValue(call));
        assertEquals(Arrays.asList(1, "x"), codec.readValue(call));
        assertFalse(call.hasRemaining());
    }

    /**
     * Stores each outcome as a list, so a test compares the full outcome history with one equals.
     */
    static class Recorder implements MethodResult {
        final List calls = new ArrayList();
        public void success(Object r) { calls.add(Arrays.asList("ok", r)); }
        public void error(String c, String m, Object d) { calls.add(Arrays.asList("error", c, m)); }
        public void notImplemented() { calls.add("none"); }
    }

    @Test
    public void textProcessorsAreListedRunAndAnswered() {
        ActivityResultPlugin plugin = activity.processTextPlugin;
        Recorder early = new Recorder();
        // The launch is made before the plugin has queried processors, and it answers with an
        // error.
        plugin.launchActivity("pkg.Cls", "in", false, early);
        assertEquals(Arrays.asList(Arrays.asList("error", "", "")), early.calls);
        addProcessor();
        // Lookup maps the activity class name to its label, taken from the resolve info registered
        // by addProcessor.
        assertEquals(Collections.singletonMap("pkg.Cls", "Tr"), plugin.getResolvableActivities());
        Recorder result = new Recorder();
        plugin.launchActivity("pkg.Cls", "in", true, result);
        // Only the started intent is checked: its component class and its boolean extra, which is
        // true because true was passed as the third argument.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("pkg.Cls", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("", false));
        // The callback's hashCode is used as the request code. An OK result with the extra
        // delivers "out" and returns true. A second result with the same code returns false
        // because the pending callback was already used.
        assertTrue(plugin.onActivityResult(result.hashCode(), Activity.RESULT_OK, new Intent().putExtra("", "out")));
        assertEquals(Arrays.asList(Arrays.asList("ok", "out")), result.calls);
        assertFalse(plugin.onActivityResult(result.hashCode(), Activity.RESULT_OK, null));
        // An activity name that was never listed gets an error instead of a start.
        plugin.launchActivity("other", "in", false, result);
        assertEquals("error", ((List) result.calls.get(1)).get(0));
    }

    /**
     * Registers one resolve info for the intent shape the plugin queries, with the package, class
     * name and label that the assertions above expect.
     */
    void addProcessor() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "pkg";
        info.activityInfo.name = "pkg.Cls";
        info.nonLocalizedLabel = "Tr";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent().setAction("").setType(""), info);
    }

    @Test
    public void processorAnswerReachesThePluginThroughTheActivity() {
        addProcessor();
        // The lookup must come first; a launch before it fails, as the earlier test shows.
        activity.processTextPlugin.getResolvableActivities();
        Recorder result = new Recorder();
        activity.processTextPlugin.launchActivity("pkg.Cls", "in", false, result);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Results go through the shadow activity, showing the activity hands them to the plugin.
        // OK with the extra gives "out", and cancel with no intent gives a success of null.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("", "out"));
        activity.processTextPlugin.launchActivity("pkg.Cls", "in", false, result);
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(Arrays.asList("ok", "out"), Arrays.asList("ok", null)), result.calls);
    }

    @Test
    public void pluginFollowsTheActivity() {
        ActivityResultPlugin plugin = activity.processTextPlugin;
        ActivityBinding binding = (ActivityBinding) plugin.activityBinding;
        assertTrue(binding.resultListeners.contains(plugin));
        // Detaching for a config change removes the plugin from the binding's listeners and drops
        // the binding. Reattaching adds it back, and a full detach drops the binding again.
        plugin.onDetachedFromActivityForConfigChanges();
        assertFalse(binding.resultListeners.contains(plugin));
        assertNull(plugin.activityBinding);
        plugin.onReattachedToActivityForConfigChanges(binding);
        assertTrue(binding.resultListeners.contains(plugin));
        plugin.onDetachedFromActivity();
        assertNull(plugin.activityBinding);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedImageIsScaledIntoTheCache() throws Exception {
        File in = new File(activity.getCacheDir(), "p.jpg");
        // A 200 by 100 solid JPEG, so scaling to width 100.0 must keep the 2:1 ratio and give 100
        // by 50.
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(in)) {
            source.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        String path = activity.imagePicker.scaleImage(in.getPath(), 100.0, null, 100);
        // The scaled file goes to a fixed name in the cache directory.
        assertEquals(new File(activity.getCacheDir(), "g").getPath(), path);
        Bitmap scaled = BitmapFactory.decodeFile(path);
        assertEquals(100, scaled.getWidth());
        assertEquals(50, scaled.getHeight());
        // With no target size, or with a file that does not exist, the input path is returned
        // unchanged.
        assertEquals(in.getPath(), activity.imagePicker.scaleImage(in.getPath(), null, null, 100));
        assertEquals("/nowhere.jpg", activity.imagePicker.scaleImage("/nowhere.jpg", 10.0, null, 100));
    }

    @Test
    public void pickerResultIsKeptAndCleared() {
        SharedPreferences prefs = activity.getSharedPreferences("", Context.MODE_PRIVATE);
        // When a code and message are given, only the message entry is stored. Saving again
        // without them stores the path list as a string set, and clearing empties the preferences.
        activity.imagePicker.savePrefs(new ArrayList(Arrays.asList("a")), "code", "msg");
        assertEquals(Collections.singletonMap("", "msg"), prefs.getAll());
        activity.imagePicker.savePrefs(new ArrayList(Arrays.asList("a")), null, null);
        assertEquals(Collections.singleton("a"), prefs.getStringSet("", null));
        activity.imagePicker.clearPrefs();
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void codecAdapterAndImageSupport() throws Exception {
        // The adapter gets distinct callback and queueing threads. Creating it logs exactly one
        // INFO line ending in the type description for 2.
        Adapter adapter = new MediaCacheHelper(activity, (byte) 0).intercept(new AdapterConfig(format("video/avc")));
        assertNotNull(adapter.callbackThread);
        assertNotSame(adapter.callbackThread, adapter.queueingThread);
        assertEquals(1, ShadowLog.getLogs().stream().filter(l -> l.type == android.util.Log.INFO && l.msg.endsWith(MathUtils.describeType(2))).count());
        // Only the image type sets the first packed flag; video and a null type pack all zeros.
        assertEquals(BitFlags.pack(0, 0, 0, 0), MediaCacheHelper.imageFormatSupport(format("video/avc")));
        assertEquals(BitFlags.pack(1, 0, 0, 0), MediaCacheHelper.imageFormatSupport(format("image/png")));
        assertEquals(BitFlags.pack(0, 0, 0, 0), MediaCacheHelper.imageFormatSupport(format(null)));
    }

    /**
     * Sets typeName rather than mimeType, unlike the helper in the player tests; the
     * format-support check here relies on it.
     */
    static ChannelConfig format(String type) {
        Metadata metadata = new Metadata();
        metadata.typeName = type;
        return new ChannelConfig(metadata);
    }

    @Test
    public void emojiLoaderRunsOnANamedWorker() throws Exception {
        List ran = new ArrayList();
        // The factory returns its own thread type, and the recorded current thread proves the
        // runnable ran on that thread.
        Thread thread = new NamedThreadFactory().newThread(() -> ran.add(Thread.currentThread()));
        assertTrue(thread instanceof NamedThread);
        thread.start();
        thread.join();
        assertEquals(Arrays.asList(thread), ran);
        // Capacity 1 holds the single expected failure. The poll waits up to 10 seconds because
        // the failure is reported from another thread.
        ArrayBlockingQueue failures = new ArrayBlockingQueue(1);
        new MediaCacheHelper(activity, 3).enqueue(new Preconditions() {
            public void onFailed(Throwable throwable) { failures.add(throwable); }
        });
        assertTrue(failures.poll(10, TimeUnit.SECONDS) instanceof RuntimeException);
    }

    @Test
    public void packagedResourcesAndMimeTypes() throws Exception {
        MediaCacheHelper assets = new MediaCacheHelper(activity, (byte) 0);
        // A path like "raw/name.txt" is rejected as an argument, while "/a" reaches the resource
        // lookup and is not found.
        assertThrows(IllegalArgumentException.class, () -> assets.openResourceStream("raw/name.txt"));
        assertThrows(Resources.NotFoundException.class, () -> assets.openResourceStream("/a"));
        // Unknown extensions and null both give an empty type. The file key resolves ".."
        // segments: /data/x/../y becomes /data/y.
        assertEquals("image/png", MediaCacheHelper.guessMimeType("a.png"));
        assertEquals("", MediaCacheHelper.guessMimeType("a.zzz"));
        assertEquals("", MediaCacheHelper.guessMimeType(null));
        assertEquals("/data/y", MediaCacheHelper.canonicalFileKey(new File("/data/x/../y")));
    }
}
