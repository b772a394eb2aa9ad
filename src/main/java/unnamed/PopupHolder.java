package unnamed;

// The overflow-menu presenter's state that opening the overflow popup reads and sets.
public class PopupHolder {
  public ViewController controller;
  public Object anchor;
  public Object overflowPopup;
  public Object pendingPopup;
}
