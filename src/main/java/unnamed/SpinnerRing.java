package unnamed;

// The arc of a progress spinner: trims (0..1 of the circle), rotation, colours and arrow.
public final class SpinnerRing {
    public float startTrim;
    public float endTrim;
    public float rotation;
    public float startingStartTrim;
    public float startingEndTrim;
    public float startingRotation;
    public int[] colors;
    public int colorIndex;
    public int currentColor;
    public boolean showArrow;

    public void setColorIndex(int index) {
        colorIndex = index;
        currentColor = colors[index];
    }
}
