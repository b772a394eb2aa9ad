package unnamed;

/** The marker a container reader touches before it hands out its (empty) format list. */
public final class ListMarker {
}
