/*
 * Holds two ints and, when applied to a PlayerListener, passes them in order to its
 * onDeviceVolumeChanged callback.
 */
package unnamed;

public final class IntPairConsumer implements Listener3 {
    public final int first;
    public final int second;

    public IntPairConsumer(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object listener) {
        ((PlayerListener)listener).onDeviceVolumeChanged(this.first, this.second);
    }
}
