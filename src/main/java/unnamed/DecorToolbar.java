package unnamed;

// The bar view behind a window-decor action bar.
public interface DecorToolbar {
}
