/*
 * Carries one deferred action as a kind code plus a target and a payload, so callers can post it
 * as a plain Runnable. Kinds 0 to 3 pass decoder statistics, a video size, an input format, or a
 * reset event with a delta to the player that owns the listener handler. Kind 4 starts a thread
 * that runs the default case, and the default case releases a PluginRegistrar's wake lock while a
 * flag is set.
 */
package unnamed;

import android.os.PowerManager;

import apkmanager.stringen.v1.Habb89b46;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable implements Runnable {
   public final Object payload;
   public final int kind;
   public final Object target;

   /**
    * kind selects the branch in run, and target and payload must match the casts that branch
    * performs.
    */
   public DispatchRunnable(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   /**
    * Fixes kind at 2, so run stores the config as the player's input format.
    */
   public DispatchRunnable(ListenerHandler target, ChannelConfig payload, ReuseInfo reuseInfo) {
      this.kind = 2;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            ListenerHandler handler = (ListenerHandler) this.target;
            DecoderStats stats = (DecoderStats) this.payload;
            PlayerCallbacks callbacks = handler.listener;
            String deviceInfo = PlatformInfo.DEVICE;
            Reply.dispatch(callbacks.owner.statsSink, stats);
            break;
         }
         case 1: {
            ListenerHandler handler = (ListenerHandler) this.target;
            VideoSizeInfo size = (VideoSizeInfo) this.payload;
            PlayerCallbacks callbacks = handler.listener;
            String deviceInfo = PlatformInfo.DEVICE;
            PlayerCore player = callbacks.owner;
            // The size is stored on the player before event 25 is sent with it.
            player.videoSize = size;
            player.listeners.sendEvent(25, new SizeEvent(size));
            break;
         }
         case 2: {
            ListenerHandler handler = (ListenerHandler) this.target;
            ChannelConfig config = (ChannelConfig) this.payload;
            PlayerCallbacks callbacks = handler.listener;
            String deviceInfo = PlatformInfo.DEVICE;
            PlayerCore player = callbacks.owner;
            player.inputFormat = config;
            EventCollector collector = player.collector;
            // Event 1017 is dispatched with the collector's current stamp after the new format is
            // stored.
            collector.dispatchEvent(collector.currentStamp(), 1017, new EventAction(28));
            break;
         }
         case 3: {
            ListenerHandler handler = (ListenerHandler) this.target;
            Delta delta = (Delta) this.payload;
            // The empty synchronized block acquires and releases the delta's monitor, which orders
            // this thread after any earlier holder of that lock.
            synchronized (delta) {
            }

            PlayerCallbacks callbacks = handler.listener;
            String deviceInfo = PlatformInfo.DEVICE;
            PlayerCore player = callbacks.owner;
            EventCollector collector = player.collector;
            // The stamp comes from the queue's reading period, and event 1020 is dispatched with
            // it before inputFormat is cleared to null.
            EventStamp stamp = collector.stampFor((PeriodId) collector.queue.readingPeriod);
            collector.dispatchEvent(stamp, 1020, new StampedAction(stamp, delta, 4));
            player.inputFormat = null;
            break;
         }
         case 4: {
            WakeLockTask task = (WakeLockTask) this.target;
            AtomicBoolean active = (AtomicBoolean) this.payload;
            PluginRegistrar registrar = task.registrar;
            // getClass here only throws a NullPointerException when registrar is null.
            registrar.getClass();
            // The thread starts only while the flag is set, and it runs kind 5, the default case,
            // with the same flag.
            if (active.get()) {
               new Thread(
                     new DispatchRunnable(5, registrar, active),
                     Habb89b46._se_v1("")
                        .intern()
                  )
                  .start();
            }
            break;
         }
         default: {
            PluginRegistrar registrar = (PluginRegistrar) this.target;
            AtomicBoolean active = (AtomicBoolean) this.payload;
            // The flag is checked again while holding the registrar's monitor, so the lock is
            // released only if the flag is still set at that point. A null wakeLock is skipped.
            synchronized (registrar) {
               if (active.get()) {
                  PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) registrar.wakeLock;
                  if (wakeLock != null) {
                     wakeLock.release();
                  }
               }
            }
         }
      }
   }
}
