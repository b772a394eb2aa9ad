package unnamed;

// The configuration a panel was built with.
public class LayoutConfig {
}
