package unnamed;

/** A source of a task bundle. */
public interface Source2 {
}
