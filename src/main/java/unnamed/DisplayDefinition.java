/*
 * Immutable value that holds the display width and height and the minimum and maximum window
 * positions, all stored exactly as passed in.
 */
package unnamed;

/** The display area of DVB subtitles and the window inside it. */
public class DisplayDefinition {
    public final int width;
    public final int height;
    public final int horizontalPositionMinimum;
    public final int horizontalPositionMaximum;
    public final int verticalPositionMinimum;
    public final int verticalPositionMaximum;

    /**
     * No argument is checked: a minimum may exceed its maximum or lie outside width or height, and
     * it is kept as given.
     */
    public DisplayDefinition(int width, int height, int horizontalPositionMinimum, int horizontalPositionMaximum,
            int verticalPositionMinimum, int verticalPositionMaximum) {
        this.width = width;
        this.height = height;
        this.horizontalPositionMinimum = horizontalPositionMinimum;
        this.horizontalPositionMaximum = horizontalPositionMaximum;
        this.verticalPositionMinimum = verticalPositionMinimum;
        this.verticalPositionMaximum = verticalPositionMaximum;
    }
}
