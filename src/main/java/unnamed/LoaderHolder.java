package unnamed;

// The class loader the window extensions are looked up in.
public final class LoaderHolder {
    public final ClassLoader classLoader;

    public LoaderHolder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
