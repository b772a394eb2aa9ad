package unnamed;

/** A request made of its content and parameters. */
public class BasicRequest implements Request2 {
    public final RequestContent content;
    public final RequestParams params;

    public BasicRequest(RequestContent content, RequestParams params) {
        this.content = content;
        this.params = params;
    }
}
