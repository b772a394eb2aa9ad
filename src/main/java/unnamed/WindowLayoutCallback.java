/*
 * Function callback bound to a LayoutListenerGroup receiver. invoke casts its argument to
 * WindowLayoutInfo, passes it to the receiver's accept, and returns Unit.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutInfo;

import kotlin.Unit;

public final class WindowLayoutCallback extends CallbackBase implements Callback1 {
  @Override
  public final Object invoke(final Object info) {
    ((LayoutListenerGroup) receiver).accept((WindowLayoutInfo) info);
    return Unit.INSTANCE;
  }

  /**
   * All seven arguments go unchanged to CallbackBase; the receiver must be a LayoutListenerGroup
   * for invoke's cast to succeed.
   */
  public WindowLayoutCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
    super(arity, receiver, owner, name, signature, flags, unused);
  }
}
