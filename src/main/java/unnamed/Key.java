package unnamed;

// Window bounds.
public class Key {
}
