package unnamed;

// A back callback registered with a priority.
public interface BackTarget {
}
