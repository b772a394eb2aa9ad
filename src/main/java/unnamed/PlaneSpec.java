package unnamed;

/** Plane layout: the number of planes. */
public final class PlaneSpec {
    public int count;
}
