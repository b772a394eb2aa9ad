/*
 * Plays one of two roles, chosen by the constructor, and each method recasts the Object fields to
 * the types its role expects. The FlutterJNI constructor builds a Dart runner: the messaging
 * methods forward to an AttributesBuilderImpl that wraps a PlatformMessenger, and
 * executeEntrypoint runs a bundle once. The no-argument constructor instead treats jni as a list
 * of ViewAnimatorCompat, assetManager as an Interpolator, isolateHandle as a duration and
 * messenger as a listener switch; startAnimations and stopAll drive that role. Methods of one role
 * must be called only on an instance built by that role's constructor, because their casts do not
 * match the other constructor's field types.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;

import apkmanager.stringen.v1.Habb89b46;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DartExecutor implements HttpClient {
  public Object messenger;
  public final Object jni;
  public Object assetManager;
  public boolean executing;
  public long isolateHandle;
  public final Object channel;

  public DartExecutor(FlutterJNI jni, AssetManager assetManager, long isolateHandle) {
    executing = false;
    UriHelper hub = new UriHelper(this);
    this.jni = jni;
    this.assetManager = assetManager;
    this.isolateHandle = isolateHandle;
    PlatformMessenger dartMessenger = new PlatformMessenger(jni);
    this.messenger = dartMessenger;
    // Registers the UriHelper as handler for a channel named by Habb89b46._se_v1, with no task
    // queue, before any entrypoint can run.
    dartMessenger.setMessageHandlerWithQueue(Habb89b46._se_v1("").intern(), hub, null);
    channel = new AttributesBuilderImpl(24, dartMessenger);
    // If the native side is already attached, executing starts true, and executeEntrypoint will
    // then only log a warning.
    if (jni.isAttached()) {
      executing = true;
    }
  }

  public DartExecutor() {
    // -1 means no duration; startAnimations applies the duration only when it is zero or more.
    isolateHandle = -1L;
    channel = new ChannelBridge(this);
    jni = new ArrayList();
  }

  public void stopAll() {
    // Acts only after startAnimations has set executing; clearing the flag lets the animations
    // start again.
    if (!executing) {
      return;
    }
    Iterator iterator = ((ArrayList) jni).iterator();
    while (iterator.hasNext()) {
      ((ViewAnimatorCompat) iterator.next()).stop();
    }
    executing = false;
  }

  public void executeEntrypoint(DartEntrypoint entrypoint, List args) {
    if (executing) {
      Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.");
      return;
    }
    TraceSection.begin(Habb89b46._se_v1("").intern());
    try {
      Objects.toString(entrypoint);
      ((FlutterJNI) jni).runBundleAndSnapshotFromLibrary(entrypoint.bundlePath, entrypoint.entrypoint,
          entrypoint.libraryPath, (AssetManager) assetManager, args, isolateHandle);
      // The flag is set only after the native call returns, so a throwing run leaves executing
      // false and can be retried.
      executing = true;
    } catch (Throwable error) {
      // The trace section is still closed on failure; an error from closing it is attached as
      // suppressed, so the original throwable is the one that propagates.
      try {
        Trace.endSection();
      } catch (Throwable endError) {
        error.addSuppressed(endError);
      }
      throw error;
    }
    Trace.endSection();
  }

  public void startAnimations() {
    if (executing) {
      return;
    }
    // Each target gets its duration, interpolator and listener before its own start, so the
    // settings apply to this run.
    for (Object item : (ArrayList) jni) {
      ViewAnimatorCompat animationTarget = (ViewAnimatorCompat) item;
      long duration = isolateHandle;
      if (duration >= 0) {
        animationTarget.duration(duration);
      }
      Interpolator interpolator = (Interpolator) this.assetManager;
      if (interpolator != null) {
        View view = (View) animationTarget.viewRef.get();
        if (view != null) {
          view.animate().setInterpolator(interpolator);
        }
      }
      // messenger is only checked for null; the listener attached is the ChannelBridge the
      // constructor built around this instance.
      if (((ActionModeCallback) this.messenger) != null) {
        animationTarget.listener((ChannelBridge) this.channel);
      }
      View view = (View) animationTarget.viewRef.get();
      if (view != null) {
        view.animate().start();
      }
    }
    executing = true;
  }

  @Override
  public void setHandler(String channel, Config callback) {
    ((AttributesBuilderImpl) this.channel).setHandler(channel, callback);
  }

  @Override
  public void setHandlerWithCallback(String channel, Config callback, UriHelper taskQueue) {
    ((AttributesBuilderImpl) this.channel).setHandlerWithCallback(channel, callback, taskQueue);
  }

  @Override
  public UriHelper makeTaskQueue(ConstantsHolder options) {
    // Task queues come from the PlatformMessenger inside the AttributesBuilderImpl, not from the
    // messenger field.
    PlatformMessenger messenger = (PlatformMessenger) ((AttributesBuilderImpl) channel).messenger;
    return messenger.makeTaskQueue(options);
  }

  @Override
  public void send(String channel, ByteBuffer message) {
    ((AttributesBuilderImpl) this.channel).send(channel, message);
  }

  @Override
  public void sendWithReply(String channel, ByteBuffer message, ReplyCallback callback) {
    ((AttributesBuilderImpl) this.channel).sendWithReply(channel, message, callback);
  }
}
