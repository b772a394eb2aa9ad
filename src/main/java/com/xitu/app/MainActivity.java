/*
 * Boots a Flutter engine by hand inside a plain Activity and wires each plugin object onto it.
 * onCreate creates the JNI handle and a Dart executor, makes the executor's messenger the JNI's
 * platform message handler, runs the main entrypoint, and then builds the plugins. Every plugin
 * shares the executor, and through it the messenger, so the messenger must be connected before any
 * plugin registers a handler. The activity binding is kept in a field because onActivityResult
 * later walks its result listeners. A final log line reports the recorded entrypoint runs and the
 * channels that have handlers.
 */
package com.xitu.app;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.window.OnBackInvokedDispatcher;

import apkmanager.stringen.v1.Habb89b46;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import java.util.ArrayList;

import unnamed.ActivityBinding;
import unnamed.ActivityResultHandler;
import unnamed.ActivityResultPlugin;
import unnamed.AudioInfoMapper;
import unnamed.AudioPlugin;
import unnamed.BackCallbackAdapter;
import unnamed.BridgeHost;
import unnamed.ControllerDelegate;
import unnamed.ControllerHolder;
import unnamed.DartEntrypoint;
import unnamed.DartExecutor;
import unnamed.DefaultStore;
import unnamed.Dispatcher;
import unnamed.EngineHandle;
import unnamed.IntConfig;
import unnamed.MediaCacheHelper;
import unnamed.MediaUtils;
import unnamed.PermissionChecker;
import unnamed.PlatformMessenger;
import unnamed.PluginRegistrar;
import unnamed.ServiceLocator;
import unnamed.ServiceLauncher;
import unnamed.UriHelper;

// The app start: the engine stand-in, the Dart executor with its messenger, the entrypoint, and the registrations.
public class MainActivity extends Activity {
  public FlutterJNI jni;
  public DartExecutor executor;
  public PlatformMessenger messenger;
  /**
   * Handed to the DartExecutor constructor; every activity instance uses the same value.
   */
  public long engineId = 1L;
  public AudioPlugin audioPlugin;
  public ActivityResultPlugin processTextPlugin;
  public ActivityBinding binding;
  public MediaCacheHelper imagePicker;
  public BridgeHost webApi;
  // One per process, as the plugin's DataStore is one per process and file: a recreated activity keeps it.
  public static SharedPreferencesAsyncApiRegistrar preferencesPlugin;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    jni = new FlutterJNI();
    executor = new DartExecutor(jni, getAssets(), engineId);
    // The cast assumes the executor's messenger is a PlatformMessenger. The next line sets that
    // same object as the JNI handler, so incoming messages reach the handlers the plugins register
    // on it.
    messenger = (PlatformMessenger) executor.messenger;
    jni.setPlatformMessageHandler(messenger);
    // The entrypoint starts before the handlers below are registered; the log at the end counts
    // jni.runs to show how many runs were recorded.
    executor.executeEntrypoint(new DartEntrypoint("flutter_assets", "main", null), null);
    // This single PermissionChecker is shared by the DefaultStore and the ServiceLocator.
    PermissionChecker instances = new PermissionChecker();
    webApi = new BridgeHost(new ServiceLocator(executor, new DefaultStore(1, instances), instances));
    MediaUtils.bindCallbacks(executor, webApi);
    audioPlugin = new AudioPlugin();
    audioPlugin.context = getApplicationContext();
    audioPlugin.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    audioPlugin.channels = new ArrayList();
    audioPlugin.channels.add(new AudioInfoMapper(new Dispatcher(executor, Habb89b46._se_v1("").intern(), new IntConfig(7), null)));
    PluginRegistrar registrar = new PluginRegistrar(0);
    registrar.packageManager = getPackageManager();
    processTextPlugin = new ActivityResultPlugin(registrar);
    binding = new ActivityBinding();
    binding.activity = this;
    processTextPlugin.onAttachedToActivity(binding);
    imagePicker = new MediaCacheHelper(this, new UriHelper());
    // The application context stays the same for the whole process, so recreating the activity
    // keeps the static plugin.
    if (preferencesPlugin == null || preferencesPlugin.context != getApplicationContext()) {
      preferencesPlugin = new SharedPreferencesAsyncApiRegistrar(getApplicationContext());
    }
    ServiceLauncher.setUp(executor, preferencesPlugin, "");
    // FlutterActivity's back callback: the gestures go to Dart on the engine's back channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      ControllerHolder holder = new ControllerHolder();
      holder.delegate = new ControllerDelegate();
      holder.delegate.engine = new EngineHandle(executor);
      holder.delegate.attached = true;
      getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new BackCallbackAdapter(0, holder));
    }
    // Builds a suffix such as ` "a" "b"` from the channel names that have handlers, for the log
    // line.
    StringBuilder channels = new StringBuilder();
    for (Object name : messenger.handlers.keySet()) {
      channels.append(" \"").append(name).append('"');
    }
    Log.i("MainActivity", "started: entrypoint runs=" + jni.runs.size() + ", executing=" + executor.executing
        + ", handlers on" + channels);
  }

  // as the embedding does: each activity result goes to the plugins' result listeners, up to the first that takes it
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // resultListeners is a HashSet, so listeners are tried in no fixed order. Returning on the
    // first true keeps later listeners from seeing a result that was already claimed.
    for (Object listener : binding.resultListeners) {
      if (((ActivityResultHandler) listener).onActivityResult(requestCode, resultCode, data)) {
        return;
      }
    }
  }
}
