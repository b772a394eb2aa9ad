package unnamed;

// Owner of a default ViewModel factory.
public interface DefaultFactoryOwner {
}
