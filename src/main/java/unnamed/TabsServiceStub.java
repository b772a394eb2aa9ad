package unnamed;

/** The service side of the Custom Tabs interface. */
public final class TabsServiceStub {
    public static int stubId;
}
