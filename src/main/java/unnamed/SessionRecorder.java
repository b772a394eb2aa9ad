package unnamed;

public class SessionRecorder extends InsetsAwareBase {
  public SessionRecorder(InsetsHolder insetsTarget) {
    super(insetsTarget);
  }

  public SessionRecorder() {}

  @Override
  public void onInsetsChanged(int index, InsetValues info) {
    InsetsDispatcher.applyInsets(this.insetsTarget, InsetsImpl.toPlatformType(index), info.getInsets());
  }
}
