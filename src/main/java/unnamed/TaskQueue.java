package unnamed;

import android.os.Handler;
import android.os.Looper;

// The platform queue: runs tasks on the main looper.
public final class TaskQueue implements State {
  public final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void dispatch(Runnable task) {
    handler.post(task);
  }
}
