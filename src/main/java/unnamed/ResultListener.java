/*
 * Receives an operation's outcome: success gets the value, and error gets a code and a message.
 */
package unnamed;

public interface ResultListener {


    void error(Object code, String message);

    void success(Object value);

}
