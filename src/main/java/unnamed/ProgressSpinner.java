package unnamed;

// A circular progress spinner: one animation cycle grows the arc's head, then pulls its tail after it.
public class ProgressSpinner {
    public boolean finishing;
    public float rotationCount;

    public void applyProgress(float progress, SpinnerRing ring, boolean lastFrame) {
        if (progress == 1.0F && !lastFrame) {
            return;
        }
        float arc = 0.8F;
        ring.endTrim = ring.startingEndTrim + arc * Math.min(progress * 2.0F, 1.0F);
        ring.startTrim = ring.startingStartTrim + arc * Math.max(progress * 2.0F - 1.0F, 0.0F);
        ring.rotation = ring.startingRotation + 0.25F * progress;
    }
}
