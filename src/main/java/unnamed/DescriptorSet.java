package unnamed;

/** The extension kinds: lite (descriptorA), and full (descriptorB, null when the full runtime is absent). */
public final class DescriptorSet {
    public static Descriptor descriptorA = new Descriptor(true);
    public static Descriptor descriptorB;
}
