/*
 * Receives the outcome of one method call: a success with a result, an error with code, message
 * and details, or notImplemented.
 */
package unnamed;

public interface MethodResult {

  void success(Object result);

  void error(String errorCode, String errorMessage, Object errorDetails);

  void notImplemented();
}
