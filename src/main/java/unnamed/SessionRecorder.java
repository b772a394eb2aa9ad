/*
 * Forwards inset changes to the inherited insetsTarget: the type mask is converted by
 * InsetsImpl.toPlatformType and applied with insets.getInsets() through
 * InsetsDispatcher.applyInsets.
 */
package unnamed;

public class SessionRecorder extends InsetsAwareBase {
  public SessionRecorder(InsetsHolder state) {
    super(state);
  }

  public SessionRecorder() {}

  @Override
  public void onInsetsChanged(int typeMask, InsetValues insets) {
    InsetsDispatcher.applyInsets(this.insetsTarget, InsetsImpl.toPlatformType(typeMask), insets.getInsets());
  }
}
