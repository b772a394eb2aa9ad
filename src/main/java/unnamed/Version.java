package unnamed;

// A vendor library version; bigInteger is its comparison key.
public final class Version extends PacketExchanger {
    public static final Version REQUIRED = new Version(0, 1, 0);

    public final SingletonCache bigInteger;

    public Version(int major, int minor, int patch) {
        super(major, minor, patch);
        this.bigInteger = new SingletonCache(new TaskCallable(2, this));
    }
}
