/*
 * Immutable holder pairing a MediaPeriodId request with its Response, both stored as given.
 */
package unnamed;

public final class RequestResponsePair {


  public final MediaPeriodId request;
  public final Response response;
  public RequestResponsePair(MediaPeriodId request, Response response) {
    this.request = request;
    this.response = response;
  }
}
