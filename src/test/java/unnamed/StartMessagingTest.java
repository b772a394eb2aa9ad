/*
 * Robolectric tests that build MainActivity and check its start-up and message plumbing. start()
 * pulls the activity's FlutterJNI, DartExecutor and PlatformMessenger into fields. Tests send
 * messages out through the executor and feed incoming ones in through jni.handlePlatformMessage.
 * They then check what the fake JNI recorded in its runs, messages and responses lists, idling the
 * main looper first so that posted deliveries have run. Other tests build DispatchTask objects
 * with numbered kinds to check separate hand-offs: overflow popups, lifecycle bookkeeping, typed
 * callbacks, a queue worker and file-pick results. The shared seen list collects thread tags,
 * callback values and error texts.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.xitu.app.MainActivity;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartMessagingTest {
  /**
   * Filled by start() before each test; the other three fields are the activity's own objects, so
   * assertions see the instances the activity wired together.
   */
  MainActivity app;
  FlutterJNI jni;
  DartExecutor executor;
  PlatformMessenger messenger;
  /**
   * Records what handlers and callbacks observed; JUnit makes a new test instance per method, so
   * it starts empty in each test.
   */
  final List<Object> seen = new ArrayList<>();

  @Before
  public void start() {
    // Sends Robolectric's captured Log output to standard output so app log lines appear in the
    // test run.
    ShadowLog.stream = System.out;
    // setup() drives the activity through create, start and resume, so the start-up that runs the
    // entrypoint and registers handlers is done before any test body.
    app = Robolectric.buildActivity(MainActivity.class).setup().get();
    jni = app.jni;
    executor = app.executor;
    messenger = app.messenger;
  }

  /**
   * Fills a direct buffer with each value cast to a byte and leaves position at the end. The send
   * path treats position as the byte count, so buf(1,2,3,4).position(3) sends only 1, 2, 3.
   */
  static ByteBuffer buf(int... bytes) {
    ByteBuffer b = ByteBuffer.allocateDirect(bytes.length);
    for (int x : bytes) {
      b.put((byte) x);
    }
    return b;
  }

  /**
   * JNI fakes record each message or response as an Object array whose index 1 holds the bytes.
   */
  static byte[] bytes(Object recorded) {
    return (byte[]) ((Object[]) recorded)[1];
  }

  // A handler that records each message on its thread and replies with the message.
  Config echo(final CountDownLatch done) {
    // Moving position to limit makes the reply carry the whole message, since responses also use
    // position as the length: buf(5,6).position(0) comes back as both bytes.
    return (message, reply) -> {
      // Tags the call by comparing the current thread with the main looper's thread.
      seen.add(Thread.currentThread() == Looper.getMainLooper().getThread() ? "main" : "worker");
      message.position(message.limit());
      reply.reply(message);
      // done is null where the test waits by idling the main looper instead of on a latch.
      if (done != null) {
        done.countDown();
      }
    };
  }

  /**
   * Runs everything posted to the main looper so far; deliveries from Dart and replays of waiting
   * messages are posted there.
   */
  void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  // The start builds the engine side; before any plugin registers, "" holds the isolate handler.
  @Test
  public void appStartRegistersIsolateHandler() {
    // Diagnostic print only; it takes the first handler key, so it needs at least one registered
    // handler.
    System.out.println("start: engine runs " + Arrays.deepToString(jni.runs.toArray()) + ", handlers "
        + messenger.handlers.size() + " on channel \"" + messenger.handlers.keySet().iterator().next() + "\": "
        + ((ConfigPair) messenger.handlers.get("")).left.getClass().getSimpleName());
    // After start-up the engine reports not attached, and the messenger is the JNI's sink, so
    // incoming messages go through it.
    assertFalse(jni.isAttached());
    assertSame(messenger, jni.sink);
    assertEquals(Arrays.asList(""), new ArrayList<>(messenger.handlers.keySet()));
    // before any plugin registers, "" holds the isolate handler that the executor registers
    DartExecutor fresh = new DartExecutor(new FlutterJNI(), app.getAssets(), 2L);
    ConfigPair pair = (ConfigPair) ((PlatformMessenger) fresh.messenger).handlers.get("");
    assertTrue(pair.left instanceof UriHelper);
    assertNull(pair.right);
  }

  // One run is recorded; a second call and an executor made on an attached engine record nothing.
  @Test
  public void entrypointRunsOnce() {
    // The run passed the asset path, the entrypoint name, the activity's AssetManager and handle
    // 1, with the other two slots null.
    Object[] run = (Object[]) jni.runs.get(0);
    assertEquals(Arrays.asList("flutter_assets", "main", null, app.getAssets(), null, 1L), Arrays.asList(run));
    assertTrue(executor.executing);
    executor.executeEntrypoint(new DartEntrypoint("b", "e", "l"), null);
    assertEquals(1, jni.runs.size());
    // An engine flagged attached blocks the run even on a brand-new executor, so the attached flag
    // alone suppresses it.
    FlutterJNI attached = new FlutterJNI();
    attached.attached = true;
    new DartExecutor(attached, app.getAssets(), 2L).executeEntrypoint(new DartEntrypoint("b", "e", "l"), null);
    assertTrue(attached.runs.isEmpty());
  }

  // Sends are recorded with running reply ids; Dart's reply reaches the kept callback once.
  @Test
  public void sendAndReply() {
    // Position 3 limits the send to the first three bytes; the fourth is not sent.
    executor.send("c", buf(1, 2, 3, 4).position(3));
    // A null message is recorded as an empty byte array.
    executor.send("c", null);
    final List<Object> replies = new ArrayList<>();
    // Reply ids count every send: the two plain sends took 1 and 2, so this one takes 3, and its
    // callback waits under key 3 in pendingReplies.
    executor.sendWithReply("c", buf(9), replies::add);
    Object[] first = (Object[]) jni.messages.get(0);
    assertEquals("c", first[0]);
    assertArrayEquals(new byte[] {1, 2, 3}, bytes(first));
    assertEquals(1, first[2]);
    assertArrayEquals(new byte[0], bytes(jni.messages.get(1)));
    assertEquals(3, ((Object[]) jni.messages.get(2))[2]);
    assertTrue(messenger.pendingReplies.containsKey(3));
    ByteBuffer answer = buf(7);
    // The first response for id 3 reaches the callback and removes the entry. The repeat and the
    // unknown id 42 find nothing, so replies ends with one element.
    jni.handlePlatformMessageResponse(3, answer);
    jni.handlePlatformMessageResponse(3, answer);
    jni.handlePlatformMessageResponse(42, answer);
    assertEquals(Arrays.asList(answer), replies);
    assertTrue(messenger.pendingReplies.isEmpty());
  }

  // Register, queue tokens, unknown token, removal.
  @Test
  public void registerHandlers() {
    Config h = echo(null);
    // setHandler stores the handler with a null queue.
    executor.setHandler("c", h);
    assertSame(h, ((ConfigPair) messenger.handlers.get("c")).left);
    assertNull(((ConfigPair) messenger.handlers.get("c")).right);
    UriHelper token = executor.makeTaskQueue(null);
    // Each call yields a new token.
    assertNotSame(token, executor.makeTaskQueue(null));
    executor.setHandlerWithCallback("q", h, token);
    assertTrue(((ConfigPair) messenger.handlers.get("q")).right instanceof ExecutorTaskQueue);
    // A token not made by this executor's makeTaskQueue is rejected.
    assertThrows(IllegalArgumentException.class, () -> executor.setHandlerWithCallback("x", h, new UriHelper()));
    // A null handler removes the channel's entry rather than storing null.
    executor.setHandler("c", null);
    assertFalse(messenger.handlers.containsKey("c"));
  }

  // A message with no handler gets the empty reply; while buffering is on it waits and is
  // replayed on the main thread when a handler registers; a throwing handler gets the empty response.
  @Test
  public void deliverFromDart() {
    // No handler is registered on this channel: after idling, reply id 61 is answered with an
    // empty response.
    jni.handlePlatformMessage("no.such.channel", buf(5), 61, 0);
    idle();
    assertEquals(61, ((Object[]) jni.responses.get(0))[0]);
    assertEquals(0, bytes(jni.responses.get(0)).length);
    // With closed set, incoming messages wait in pendingMessages per channel instead of being
    // delivered.
    messenger.closed.set(true);
    // Position is reset to 0; echo then moves it to the limit, so both bytes come back.
    jni.handlePlatformMessage("c", buf(5, 6).position(0), 11, 0);
    assertEquals(1, ((List) messenger.pendingMessages.get("c")).size());
    // Registering on the channel with a waiting message replays it; idling runs it on the main
    // thread, which answers id 11.
    executor.setHandler("c", echo(null));
    idle();
    assertEquals(Arrays.asList("main"), seen);
    assertEquals(11, ((Object[]) jni.responses.get(1))[0]);
    assertArrayEquals(new byte[] {5, 6}, bytes(jni.responses.get(1)));
    // The exception is caught and id 12 still gets an empty response, with no extra response, so
    // three are recorded in all.
    executor.setHandler("t", (message, reply) -> {
      throw new IllegalStateException();
    });
    jni.handlePlatformMessage("t", buf(1), 12, 0);
    idle();
    assertEquals(12, ((Object[]) jni.responses.get(2))[0]);
    assertEquals(0, bytes(jni.responses.get(2)).length);
    assertEquals(3, jni.responses.size());
  }

  // A handler on a task queue runs on a worker thread.
  @Test
  public void deliverOnTaskQueue() throws Exception {
    // The worker thread is not driven by the main looper, so the latch waits up to five seconds
    // for the handler.
    CountDownLatch done = new CountDownLatch(1);
    executor.setHandlerWithCallback("q", echo(done), executor.makeTaskQueue(null));
    jni.handlePlatformMessage("q", buf(3), 20, 0);
    assertTrue(done.await(5, TimeUnit.SECONDS));
    assertEquals(Arrays.asList("worker"), seen);
    // echo replies before it counts down, so the response is recorded by the time await returns.
    assertEquals(20, ((Object[]) jni.responses.get(0))[0]);
  }

  // The animator set starts both animations once with duration, interpolator and one start/end.
  @Test
  public void animatorSet() {
    View a = new View(app);
    View b = new View(app);
    // The no-argument DartExecutor serves as an animator set: jni holds the ViewAnimatorCompat
    // list, isolateHandle the duration, assetManager the interpolator, and messenger the start/end
    // listener.
    DartExecutor set = new DartExecutor();
    ((ArrayList) set.jni).add(new ViewAnimatorCompat(a).alpha(0f));
    ((ArrayList) set.jni).add(new ViewAnimatorCompat(b).alpha(0f));
    Interpolator interpolator = new LinearInterpolator();
    set.isolateHandle = 250;
    set.assetManager = interpolator;
    set.messenger = new ActionModeCallback() {
      @Override
      public void restore() {
        seen.add("start");
      }

      @Override
      public void finish() {
        seen.add("end");
      }
    };
    // The first start sets executing and applies duration 250 and the interpolator to each view's
    // animator.
    set.startAnimations();
    assertTrue(set.executing);
    assertEquals(250, a.animate().getDuration());
    assertSame(interpolator, b.animate().getInterpolator());
    // A second start while executing adds no second start/end pair; after one second of looper
    // time the listener saw exactly one of each and alpha reached 0.
    set.startAnimations();
    shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    assertEquals(Arrays.asList("start", "end"), seen);
    assertEquals(0f, a.getAlpha(), 0f);
    // stopAll clears executing even when it was set by hand.
    set.executing = true;
    set.stopAll();
    assertFalse(set.executing);
  }

  // The overflow runnable tells the menu host; with no window it only clears the pending popup,
  // with the anchor in a window it shows the popup and keeps it.
  @Test
  public void openOverflow() {
    // The controller's host records what it is told; the anchor is a detached view, so it is in no
    // window.
    PopupHolder holder = new PopupHolder();
    holder.controller = new ViewController();
    holder.controller.host = seen::add;
    holder.anchor = new View(app);
    holder.pendingPopup = "pending";
    View anchor = app.getWindow().getDecorView();
    OverflowPopup popup = new OverflowPopup(new OverflowPresenter(), app, new ViewController(), anchor);
    popup.popup = new StandardPopup(app, new ViewController(), anchor, 0, false);
    // With no window, the task tells the host about the controller, clears pendingPopup, leaves
    // overflowPopup null and does not show the popup.
    new DispatchTask(0, holder, popup).run();
    assertEquals(Arrays.asList(holder.controller), seen);
    assertNull(holder.pendingPopup);
    assertNull(holder.overflowPopup);
    assertFalse(popup.isShowing());
    // With the decor view as anchor, the popup is shown and stored as overflowPopup.
    holder.anchor = anchor;
    new DispatchTask(0, holder, popup).run();
    assertTrue(popup.isShowing());
    assertSame(popup, holder.overflowPopup);
  }

  // k1 keeps the activity; k2 unregisters the callbacks, so later activities do not reach them.
  @Test
  public void recreationBookkeeping() {
    LifecycleCallbacks callbacks = new LifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle state) {
        seen.add(activity);
      }
    };
    // Kind 1 stores the activity on the callbacks.
    new DispatchTask(1, app, callbacks).run();
    assertSame(app, callbacks.activity);
    Application application = RuntimeEnvironment.getApplication();
    application.registerActivityLifecycleCallbacks(callbacks);
    // Kind 2 unregisters the callbacks from the application, so the activity built next never
    // reaches onActivityCreated and seen stays empty.
    new DispatchTask(2, callbacks, application).run();
    Robolectric.buildActivity(Activity.class).setup();
    assertTrue(seen.isEmpty());
  }

  // Typeface to the font callback, result to the wrapped callback, value to the acceptor.
  @Test
  public void handOffKinds() {
    WebViewWrapper wrapper = new WebViewWrapper(0, null);
    wrapper.fontApplier = (FontApplier) seen::add;
    // Kind 4 hands the typeface to the wrapper's fontApplier.
    new DispatchTask(4, Typeface.DEFAULT, wrapper).run();
    ResultCallback5 inner = new ResultCallback5(null) {
      @Override
      public void success(Object value) {
        seen.add(value);
      }
    };
    // Kind 6 passes "v" to the wrapped callback's success, and kind 9 gives "w" to the acceptor.
    // The order in seen shows each one ran synchronously inside run().
    new DispatchTask(6, new ResultCallback5(inner), "v").run();
    new DispatchTask(9, "w", (Acceptor) seen::add).run();
    assertEquals(Arrays.asList(Typeface.DEFAULT, "v", "w"), seen);
  }

  // The worker runs until the queue is empty, or yields after 16 runs; failures go to the handler.
  @Test
  public void limitedWorker() {
    final List<Object> rescheduled = new ArrayList<>();
    final boolean[] yield = {false};
    RunnableQueue queue = new RunnableQueue();
    // The shouldYield stub answers yield[0]; reschedule records the DispatchTask's data, which is
    // the task the worker will resume with.
    queue.scheduler = new Scheduler() {
      public boolean shouldYield(RunnableQueue q) {
        return yield[0];
      }

      public void reschedule(RunnableQueue q, Runnable worker) {
        rescheduled.add(((DispatchTask) worker).data);
      }
    };
    List<Runnable> tasks = new ArrayList<>();
    for (int i = 0; i < 20; i++) {
      final int n = i;
      tasks.add(() -> seen.add(n));
    }
    // The failing task's exception goes to this thread's uncaught handler, which records its
    // message, and the worker carries on.
    Thread.currentThread().setUncaughtExceptionHandler((t, e) -> seen.add(e.getMessage()));
    Runnable failing = () -> {
      throw new RuntimeException("boom");
    };
    // The queue holds the failing task and then tasks 1 to 19; the worker starts with task 0. A
    // full run records 20 numbers plus "boom", which is 21 entries, and drops runningWorkers from
    // 1 to 0.
    queue.queue.add(failing);
    queue.queue.addAll(tasks.subList(1, 20));
    queue.runningWorkers = 1;
    new DispatchTask(7, queue, tasks.get(0)).run();
    assertEquals(21, seen.size());
    assertTrue(seen.contains("boom"));
    assertEquals(0, queue.runningWorkers);
    seen.clear();
    // With yielding on, the worker stops after 16 runs (tasks 0 to 15) and reschedules itself
    // carrying task 16.
    yield[0] = true;
    queue.queue.addAll(tasks.subList(1, 20));
    new DispatchTask(7, queue, tasks.get(0)).run();
    assertEquals(16, seen.size());
    assertEquals(Arrays.asList(tasks.get(16)), rescheduled);
    // Restores the default handler so later tests on this thread are unaffected.
    Thread.currentThread().setUncaughtExceptionHandler(null);
  }

  // A file pick finishes from the result Intent.
  @Test
  public void filePickResults() throws Exception {
    final List<Object> errors = new ArrayList<>();
    PickerResult picker = new PickerResult();
    picker.context = app;
    picker.mode = "x";
    picker.result = new MethodResult() {
      public void success(Object result) {
        seen.add(result);
      }

      public void error(String code, String message, Object details) {
        errors.add(code + "|" + message);
      }

      public void notImplemented() {
      }
    };
    Uri one = file("a.txt", "A");
    Uri two = file("b.txt", "BB");
    // A null Intent reports an error whose code and message join to "|".
    new DispatchTask(5, picker, null).run();
    assertEquals(Arrays.asList("|"), errors);
    Intent clip = new Intent();
    // Clip data with two items yields both files; the second, written as "BB", has size 2.
    clip.setClipData(new ClipData("p", new String[] {"*/*"}, new ClipData.Item(one)));
    clip.getClipData().addItem(new ClipData.Item(two));
    new DispatchTask(5, picker, clip).run();
    List files = (List) seen.get(0);
    assertEquals(2, files.size());
    assertEquals(2L, ((PickedFile) files.get(1)).size);
    // A single data Uri yields one file named after it.
    new DispatchTask(5, picker, new Intent().setData(one)).run();
    assertEquals("a.txt", ((PickedFile) ((List) seen.get(1)).get(0)).name);
    // A Uri to a nonexistent file reports a second error.
    new DispatchTask(5, picker, new Intent().setData(Uri.fromFile(new File("/missing/z")))).run();
    assertEquals(2, errors.size());
    // A parcelable Uri list extra is read as well and yields one file.
    Intent extras = new Intent().putParcelableArrayListExtra("", new ArrayList<>(Arrays.asList(one)));
    new DispatchTask(5, picker, extras).run();
    assertEquals(1, ((List) seen.get(2)).size());
    // In this mode a tree-document Uri is resolved to a path string; the test expects the platform
    // separator.
    picker.mode = "";
    Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Music");
    new DispatchTask(5, picker, new Intent().setData(tree)).run();
    assertEquals(File.separator, seen.get(3));
  }

  /**
   * Writes the text into the activity's files directory with the default charset, overwriting any
   * file of that name, and returns its file Uri.
   */
  Uri file(String name, String text) throws Exception {
    File f = new File(app.getFilesDir(), name);
    try (FileOutputStream out = new FileOutputStream(f)) {
      out.write(text.getBytes());
    }
    return Uri.fromFile(f);
  }

  // The error-reply text and the format handed to a track.
  @Test
  public void messageUtils() {
    // buildMessage joins its arguments by string conversion, so a null part appears as "null" and
    // an exception as its toString.
    assertEquals("pnullm1m2", MessageUtils.buildMessage("p", null, "m1", "m2"));
    Exception e = new Exception("x");
    assertEquals("p" + e + "m1m2", MessageUtils.buildMessage("p", e, "m1", "m2"));
    Metadata metadata = new Metadata();
    metadata.mimeType = "audio/opus";
    // addListener gives the track a format carrying the metadata's mimeType.
    MessageUtils.addListener(metadata, new TrackOutput() {
      public void format(ChannelConfig format) {
        seen.add(format.mimeType);
      }

      public void sampleData(int size, BitReader data) {
      }

      public void sampleMetadata(long timeUs, int flags, int size, int offset, ByteArrayKey cryptoData) {
      }
    });
    assertEquals(Arrays.asList("audio/opus"), seen);
  }
}
