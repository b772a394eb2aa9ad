package unnamed;

/** Host of webview callbacks; reading counter initialises the class. */
public class ChromeClientHost {
    public static int counter;
}
