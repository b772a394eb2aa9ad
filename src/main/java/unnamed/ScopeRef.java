package unnamed;

/** The scope a store's actor runs in. */
public interface ScopeRef extends TaskScope {
}
