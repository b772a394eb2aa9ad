package unnamed;

/** Host of webview callbacks; reading counter initialises the class. */
public class ResponseHost {
    public static int counter;
}
