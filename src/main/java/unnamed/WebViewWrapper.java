package unnamed;

// Merged holder: the window-layout tracker around its backend (callback), the animator update
// source of an action bar (kind 11, target = the bar), and the holder of a font callback (fontApplier).
public class WebViewWrapper {
  public final int kind;
  public Object target;
  public Object callback;
  public Object fontApplier;

  public WebViewWrapper(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  public WebViewWrapper(Object callback) {
    this.kind = 0;
    this.callback = callback;
  }
}
