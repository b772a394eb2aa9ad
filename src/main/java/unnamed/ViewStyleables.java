/*
 * Groups arrays of attribute ids, mixing android.R.attr platform ids with numeric ids; several of
 * the arrays are empty.
 */
package unnamed;

public abstract class ViewStyleables {

    /**
     * Although final, each array's elements can still be overwritten by any caller, because Java
     * arrays are mutable.
     */
    public static final int[] ATTRS_BORDER = {android.R.attr.entries, android.R.attr.entryValues, 2130903190, 2130903191};
    public static final int[] ATTRS_EMPTY = new int[0];
    public static final int[] ATTRS_FLAGS = new int[0];
    public static final int[] ATTRS_ICON = {2130903414};
    public static final int[] ATTRS_ITEM = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, 2130903163, 2130903360, 2130903361};
    public static final int[] ATTRS_LIST = new int[0];
    public static final int[] ATTRS_NONE = new int[0];
    /**
     * Holds the same ids as ATTRS_BORDER, followed by the single id in ATTRS_ICON.
     */
    public static final int[] ATTRS_PADDING = {android.R.attr.entries, android.R.attr.entryValues, 2130903190, 2130903191, 2130903414};
    public static final int[] ATTRS_SCROLL = {android.R.attr.maxWidth, android.R.attr.maxHeight, 2130903265, 2130903266};
    public static final int[] ATTRS_TEXT = {android.R.attr.orderingFromXml, 2130903230, 2130903278};
    public static final int[] ATTRS_VIEW = {android.R.attr.layout, android.R.attr.max, 2130903078, 2130903269, 2130903320, 2130903330, 2130903413};
}
