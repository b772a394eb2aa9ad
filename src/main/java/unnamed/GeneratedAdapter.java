package unnamed;

// A generated lifecycle adapter.
public interface GeneratedAdapter {
}
