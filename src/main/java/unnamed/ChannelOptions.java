package unnamed;

/** Web view options of an in-app launch. */
public class ChannelOptions {
}
