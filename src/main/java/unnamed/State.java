package unnamed;

// A task queue that runs the handler of a message.
public interface State {
  void dispatch(Runnable task);
}
