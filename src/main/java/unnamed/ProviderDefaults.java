package unnamed;

public final class ProviderDefaults {
    public static int value;
}
