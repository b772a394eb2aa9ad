package unnamed;

/** A session with a Custom Tabs service. */
public class CustomTabsSession {
}
