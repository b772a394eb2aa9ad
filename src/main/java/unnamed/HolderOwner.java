package unnamed;

/** Owner of a LazyHolder's cached slots. */
public class HolderOwner {
}
