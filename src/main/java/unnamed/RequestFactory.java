/*
 * Builds Request2 objects, either from content and params or with defaults.
 */
package unnamed;

public interface RequestFactory {
    Request2 newRequest(RequestContent content, RequestParams params);

    Request2 newDefaultRequest();
}
