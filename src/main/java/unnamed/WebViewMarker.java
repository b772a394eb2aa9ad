package unnamed;

// The window-info tracker type.
public interface WebViewMarker {
}
