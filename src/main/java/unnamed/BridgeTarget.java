package unnamed;

/** The object a url_launcher handler acts on. */
public class BridgeTarget {
}
