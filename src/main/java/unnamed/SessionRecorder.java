package unnamed;

public class SessionRecorder extends InsetsAwareBase {
  public SessionRecorder(InsetsState insetsTarget) {
    super(insetsTarget);
  }

  public SessionRecorder() {}

  @Override
  public void onInsetsChanged(int index, InsetsInfo info) {
    InsetsDispatcher.applyInsets(this.insetsTarget, InsetsTypes.toType(index), info.getInsets());
  }
}
