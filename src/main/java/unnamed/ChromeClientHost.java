package unnamed;

/** Host of the webview's chrome-client callbacks; reading counter initialises the class. */
public class ChromeClientHost {
    public static int counter;
    public BridgeHost registrar;
}
