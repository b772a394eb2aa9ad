package unnamed;

/** Gets the result of a call to Dart. */
public interface PluginReplyCallback {
    void complete(Object result);
}
