package unnamed;

/** A consumer of values (configuration changes, flow values). */
public interface ConfigChangeListener {
    void accept(Object value);
}
