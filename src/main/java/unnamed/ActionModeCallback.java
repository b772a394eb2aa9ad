package unnamed;

// An animation listener: restore() when it starts, finish() when it ends, suspend() when cancelled;
// onResume/onStop for the lifecycle role. All are no-ops unless overridden.
public interface ActionModeCallback {
  default void finish() {
  }

  default void suspend() {
  }

  default void restore() {
  }

  default void onResume() {
  }

  default void onStop() {
  }
}
