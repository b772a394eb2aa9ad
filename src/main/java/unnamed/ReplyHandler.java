package unnamed;

/** Browser options of an in-app launch. */
public class ReplyHandler {
}
