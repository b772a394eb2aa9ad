/*
 * Declares the timeline contract without implementing it. Subclasses report window and period
 * counts, step between window indices under a repeat mode and a shuffle flag, fill the Window2 and
 * Period objects that callers pass in, and map between period indices and period uids.
 */
package unnamed;

/** A timeline: windows and periods of the media a player plays. */
public abstract class ConfigValue {
    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract int getFirstWindowIndex(boolean shuffleModeEnabled);

    public abstract int getLastWindowIndex(boolean shuffleModeEnabled);

    public abstract int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled);

    public abstract int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled);

    public abstract Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs);

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);
}
