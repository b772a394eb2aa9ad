package unnamed;

import android.os.Handler;
import android.os.Looper;

// A method result that hands success to its callback on the main thread.
public class ResultCallback5 {
  public Object callback;

  public ResultCallback5(Object callback) {
    this.callback = callback;
  }

  public void success(Object value) {
    new Handler(Looper.getMainLooper()).post(new DispatchTask(6, this, value));
  }
}
