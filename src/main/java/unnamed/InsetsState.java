package unnamed;

// Window insets.
public class InsetsState {
}
