package unnamed;

/** Gets the result of a call to Dart. */
public interface ResultReceiver {
    void receive(Object result);
}
