package unnamed;

/** A dispatcher element; this app runs what it dispatches in place. */
public class TaskDispatcher implements ContinuationInterceptor {
}
