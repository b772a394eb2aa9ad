package unnamed;

/** Host of webview callbacks; reading counter initialises the class. */
public class ResultHost {
    public static int counter;
}
