package unnamed;

// The callback of a menu: told when the menu's mode changes.
public interface ControllerHost {
  void detach(ViewController menu);
}
