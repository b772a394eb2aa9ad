package unnamed;

/** The content of a request; EMPTY when there is none. */
public class RequestContent {
    public static final RequestContent EMPTY = new RequestContent();
}
