package unnamed;

public abstract class ViewStyleables {

    public static final int[] ATTRS_BORDER = {16842930, 16843256, 2130903190, 2130903191};
    public static final int[] ATTRS_EMPTY = new int[0];
    public static final int[] ATTRS_FLAGS = new int[0];
    public static final int[] ATTRS_ICON = {2130903414};
    public static final int[] ATTRS_ITEM = {16843247, 16843248, 16843249, 2130903163, 2130903360, 2130903361};
    public static final int[] ATTRS_LIST = new int[0];
    public static final int[] ATTRS_NONE = new int[0];
    public static final int[] ATTRS_PADDING = {16842930, 16843256, 2130903190, 2130903191, 2130903414};
    public static final int[] ATTRS_SCROLL = {16843039, 16843040, 2130903265, 2130903266};
    public static final int[] ATTRS_TEXT = {16843239, 2130903230, 2130903278};
    public static final int[] ATTRS_VIEW = {16842994, 16843062, 2130903078, 2130903269, 2130903320, 2130903330, 2130903413};
}
