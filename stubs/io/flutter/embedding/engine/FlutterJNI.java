// Stand-in for io.flutter.embedding.engine.FlutterJNI: a host that records what the app sends to Dart and hands messages from Dart to the app.
package io.flutter.embedding.engine;

import android.content.res.AssetManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.PlatformMessageSink;

public class FlutterJNI {
  // engine log lines (a)
  public static final List logs = new ArrayList();

  public boolean attached;
  public boolean softwareRendering;
  public PlatformMessageSink sink;
  // {bundlePath, entrypoint, libraryPath, assetManager, args, engineId}
  public final List runs = new ArrayList();
  // {channel, byte[] message, replyId}
  public final List messages = new ArrayList();
  // {replyId, byte[] response}; an empty response is an empty array
  public final List responses = new ArrayList();
  public final List semantics = new ArrayList();
  // {frameDelayNanos, refreshPeriodNanos, cookie}
  public final List vsyncs = new ArrayList();

  public static void a(String message) {
    logs.add(message);
  }

  public boolean isAttached() {
    return attached;
  }

  public boolean getIsSoftwareRenderingEnabled() {
    return softwareRendering;
  }

  public void setSemanticsEnabled(boolean enabled) {
    semantics.add(enabled);
  }

  public void runBundleAndSnapshotFromLibrary(String bundlePath, String entrypoint, String libraryPath,
      AssetManager assetManager, List args, long engineId) {
    runs.add(new Object[] {bundlePath, entrypoint, libraryPath, assetManager, args, engineId});
  }

  public void dispatchEmptyPlatformMessage(String channel, int replyId) {
    messages.add(new Object[] {channel, new byte[0], replyId});
  }

  public void dispatchPlatformMessage(String channel, ByteBuffer message, int position, int replyId) {
    messages.add(new Object[] {channel, copy(message, position), replyId});
  }

  public void invokePlatformMessageResponseCallback(int replyId, ByteBuffer message, int position) {
    responses.add(new Object[] {replyId, copy(message, position)});
  }

  public void invokePlatformMessageEmptyResponseCallback(int replyId) {
    responses.add(new Object[] {replyId, new byte[0]});
  }

  public void onVsync(long frameDelayNanos, long refreshPeriodNanos, long cookie) {
    vsyncs.add(new long[] {frameDelayNanos, refreshPeriodNanos, cookie});
  }

  public void setPlatformMessageHandler(PlatformMessageSink sink) {
    this.sink = sink;
  }

  // A message from Dart: a buffer at position 0.
  public void handlePlatformMessage(String channel, ByteBuffer message, int replyId, long messageData) {
    sink.handleMessageFromDart(channel, message, replyId, messageData);
  }

  // Dart's reply to a message the app sent.
  public void handlePlatformMessageResponse(int replyId, ByteBuffer reply) {
    sink.handlePlatformMessageResponse(replyId, reply);
  }

  public static byte[] copy(ByteBuffer message, int position) {
    byte[] bytes = new byte[position];
    for (int i = 0; i < position; i++) {
      bytes[i] = message.get(i);
    }
    return bytes;
  }
}
