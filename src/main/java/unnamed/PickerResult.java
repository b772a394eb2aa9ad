package unnamed;

import android.content.Context;

// A pending file pick: its settings and the method result that gets the outcome.
public class PickerResult {
  public Context context;
  public String mode;
  public boolean resize;
  public int maxSize;
  public Object options;
  public MethodResult result;

  public void success(Object value) {
    result.success(value);
  }

  public void error(String code, String message) {
    result.error(code, message, null);
  }
}
