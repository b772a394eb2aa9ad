package unnamed;

/** The parameters of a request. */
public class RequestParams {
}
