/*
 * Keeps an owner and two volatile cache slots, so a write from one thread is visible to the
 * others.
 */
package unnamed;

public final class LazyHolder {
    public volatile RetryAction cachedFirst;
    public volatile Dispatcher cachedSecond;
    public final HolderOwner owner;

    public LazyHolder(HolderOwner owner) {
        this.owner = owner;
    }
}
