package unnamed;

import androidx.window.extensions.layout.WindowLayoutInfo;

import kotlin.Unit;

public final class WindowLayoutCallback extends CallbackBase implements Callback1 {
  @Override
  public final Object invoke(final Object p1) {
    ((LayoutListenerGroup) receiver).accept((WindowLayoutInfo) p1);
    return Unit.INSTANCE;
  }

  public WindowLayoutCallback(int i, Object o, Class aClass, String s, String s1, int i7, int i1) {
    super(i, o, aClass, s, s1, i7, i1);
  }
}
