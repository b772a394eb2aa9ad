/*
 * Gives a ModeController a mode value of 1 or 2, taken from one of two sources chosen by the
 * constructor. With a PowerManager (mode 0) the answer follows PowerUtils.isPowerSaveMode. With a
 * RetryAction (mode 1) it follows whether SunTimesCalculator reports status 1 for the newest
 * last-known location, and the answer is cached until the next computed switch time.
 * createIntentFilter builds the broadcast actions for each mode, and refresh asks the owner to
 * apply its mode again.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.text.format.DateUtils;
import android.util.Log;

import apkmanager.stringen.v1.Habb89b46;

import java.util.Calendar;

public final class IdleStateMonitor extends StateMonitor {
   /**
    * 0 for the power source and 1 for the location source; every switch treats any value other
    * than 0 the same way as 1.
    */
   public final int mode;
   public final ModeController owner;
   public final Object source;

   public IdleStateMonitor(ModeController owner, Context context) {
      super(owner);
      this.mode = 0;
      this.owner = owner;
      // The service is fetched through the application context, so the passed context itself is
      // not kept.
      this.source = (PowerManager)context.getApplicationContext().getSystemService(Habb89b46._se_v1("").intern());
   }

   public IdleStateMonitor(ModeController owner, RetryAction action) {
      super(owner);
      this.mode = 1;
      this.owner = owner;
      this.source = action;
   }

   @Override
   public final IntentFilter createIntentFilter() {
      switch(this.mode) {
      case 0:
         IntentFilter filter = new IntentFilter();
         filter.addAction(Habb89b46._se_v1("").intern());
         return filter;
      default:
         IntentFilter timeFilter = new IntentFilter();
         timeFilter.addAction(Habb89b46._se_v1("").intern());
         timeFilter.addAction(Habb89b46._se_v1("").intern());
         timeFilter.addAction(Habb89b46._se_v1("").intern());
         return timeFilter;
      }
   }

   @Override
   public final int getNightMode() {
      // In both modes 2 is the active answer and 1 the inactive one.
      int state = 2;
      Object source = this.source;
      switch(this.mode) {
      case 0:
         // Power saving on returns 2; off returns 1.
         if (!PowerUtils.isPowerSaveMode((PowerManager)source)) {
            state = 1;
         }

         return state;
      default:
         RetryAction action = (RetryAction)source;
         TimedState cached = (TimedState)action.state;
         LocationManager locationManager = (LocationManager)action.locationManager;
         boolean active;
         // A cached answer is reused while its expiry lies in the future; once it has passed, the
         // location and sun times are computed again.
         if (cached.expiresAt > System.currentTimeMillis()) {
            active = cached.value;
         } else {
            Context context = (Context)action.context;
            int permission = ResourceBase.checkPermission(context, Habb89b46._se_v1("").intern());
            String message = Habb89b46._se_v1("").intern();
            String tag = Habb89b46._se_v1("").intern();
            Location latest;
            // Without the permission, the first provider is skipped and no call is made to it.
            if (PackageManager.PERMISSION_GRANTED == permission) {
               String provider = Habb89b46._se_v1("").intern();

               Location found;
               // Any exception from the provider is logged at debug level and treated as no
               // location.
               try {
                  if (locationManager.isProviderEnabled(provider)) {
                     found = locationManager.getLastKnownLocation(provider);
                  } else {
                     found = null;
                  }
               } catch (Exception e) {
                  Log.d(tag, message, e);
                  found = null;
               }

               latest = found;
            } else {
               latest = null;
            }

            Location other = null;
            if (PackageManager.PERMISSION_GRANTED == ResourceBase.checkPermission(context, Habb89b46._se_v1("").intern())) {
               String provider = Habb89b46._se_v1("").intern();

               try {
                  if (locationManager.isProviderEnabled(provider)) {
                     other = locationManager.getLastKnownLocation(provider);
                  }
               } catch (Exception e) {
                  Log.d(tag, message, e);
               }
            }

            // Use whichever known location is the most recent
            if (other != null && latest != null) {
               // When the two times are equal, the first provider's location is kept.
               if (other.getTime() > latest.getTime()) {
                  latest = other;
               }
            } else if (other != null) {
               latest = other;
            }

            // With no location the answer comes from the clock alone: hours 22 through 5 count as
            // active, so 23:00 gives 2 and 12:00 gives 1. The cache is not written here, so the
            // next call tries the location again.
            if (latest == null) {
               Log.i(tag, Habb89b46._se_v1("").intern());
               int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
               active = hour < 6 || hour >= 22;
            } else {
               long now = System.currentTimeMillis();
               // The calculator is created on first use and shared through a static field, so each
               // update call overwrites the fields read below.
               if (SunTimesCalculator.instance == null) {
                  SunTimesCalculator.instance = new SunTimesCalculator();
               }

               SunTimesCalculator calculator = SunTimesCalculator.instance;
               // Only the fields read after the today and tomorrow runs are used below; the
               // tomorrow run supplies the switch that follows today's last one.
               calculator.update(now - DateUtils.DAY_IN_MILLIS, latest.getLatitude(), latest.getLongitude());
               calculator.update(now, latest.getLatitude(), latest.getLongitude());
               active = calculator.status == 1;
               long nextTime = calculator.nextTime;
               long previousTime = calculator.previousTime;
               calculator.update(now + DateUtils.DAY_IN_MILLIS, latest.getLatitude(), latest.getLongitude());
               long tomorrowNextTime = calculator.nextTime;
               long expiresAt;
               // If either time is -1, the answer is kept for 43200000 ms, which is twelve hours.
               // Otherwise the switch is chosen as tomorrow's nextTime once now is past
               // previousTime, then previousTime once now is past nextTime, else nextTime, and one
               // minute is added. For example, a time before nextTime is cached until nextTime
               // plus 60000 ms.
               if (nextTime != -1L && previousTime != -1L) {
                  long switchTime;
                  if (now > previousTime) {
                     switchTime = tomorrowNextTime;
                  } else if (now > nextTime) {
                     switchTime = previousTime;
                  } else {
                     switchTime = nextTime;
                  }

                  expiresAt = switchTime + DateUtils.MINUTE_IN_MILLIS;
               } else {
                  expiresAt = now + 43200000L;
               }

               cached.value = active;
               cached.expiresAt = expiresAt;
            }
         }

         // Maps active to 2 and inactive to 1, the same values mode 0 returns.
         return !active ? 1 : state;
      }
   }

   @Override
   public final void refresh() {
      ModeController owner = this.owner;
      switch(this.mode) {
      case 0:
         // Both modes make the same applyMode call.
         owner.applyMode(true, true);
         return;
      default:
         owner.applyMode(true, true);
      }
   }
}
