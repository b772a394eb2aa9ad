package unnamed;

import kotlin.coroutines.CoroutineContext;

// Merged constant objects: map and context keys, task-queue options, defaults. One object per id.
public final class ConstantsHolder implements CoroutineContext.Key {
  public static final ConstantsHolder applicationKey = new ConstantsHolder(0);
  public static final ConstantsHolder defaultValue = new ConstantsHolder(1);
  public static final ConstantsHolder jobKey = new ConstantsHolder(2);
  public static final ConstantsHolder INTERCEPTOR_KEY = new ConstantsHolder(3);
  public static final ConstantsHolder DEFAULT = new ConstantsHolder(4);

  public final int kind;

  public ConstantsHolder(int kind) {
    this.kind = kind;
  }
}
