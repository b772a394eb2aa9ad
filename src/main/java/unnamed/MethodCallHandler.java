/*
 * Receives one MethodCall and answers it through the MethodResult it is given.
 */
package unnamed;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
