/*
 * Timeline wrapper that answers every window and period query by calling the same method on
 * delegate with the arguments unchanged. The count and neighbour-index methods are final, so
 * subclasses can override only getIndexOfPeriod, getPeriod, getUidOfPeriod and getWindow. Such
 * overrides still see window and period counts fixed by the delegate, so any ids or indices they
 * return have to fit those counts.
 */
package unnamed;

public abstract class ForwardingTimeline extends ConfigValue {
   public final ConfigValue delegate;

   /**
    * The delegate is stored as given; a null delegate fails with NullPointerException on the first
    * query.
    */
   public ForwardingTimeline(final ConfigValue delegate) {
      this.delegate = delegate;
   }

   @Override
   public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
      return this.delegate.getFirstWindowIndex(shuffleModeEnabled);
   }

   @Override
   public int getIndexOfPeriod(Object uid) {
      return this.delegate.getIndexOfPeriod(uid);
   }

   @Override
   public final int getLastWindowIndex(boolean shuffleModeEnabled) {
      return this.delegate.getLastWindowIndex(shuffleModeEnabled);
   }

   @Override
   public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      return this.delegate.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
   }

   @Override
   public Period getPeriod(int periodIndex, Period period, boolean setIds) {
      return this.delegate.getPeriod(periodIndex, period, setIds);
   }

   @Override
   public final int getPeriodCount() {
      return this.delegate.getPeriodCount();
   }

   @Override
   public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      return this.delegate.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
   }

   @Override
   public Object getUidOfPeriod(int periodIndex) {
      return this.delegate.getUidOfPeriod(periodIndex);
   }

   @Override
   public Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
      return this.delegate.getWindow(windowIndex, window, defaultPositionProjectionUs);
   }

   @Override
   public final int getWindowCount() {
      return this.delegate.getWindowCount();
   }
}
