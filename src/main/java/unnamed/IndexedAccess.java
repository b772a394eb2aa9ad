package unnamed;

/** Marks a list as a mutable list base. */
public interface IndexedAccess {
}
