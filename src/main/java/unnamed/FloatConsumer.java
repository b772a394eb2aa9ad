/*
 * Holds a volume value and passes it to onVolumeChanged of each listener it is applied to; that
 * listener must be a PlayerListener.
 */
package unnamed;

public final class FloatConsumer implements Listener3 {

    public final float value;
    
    public FloatConsumer(float value){this.value = value;}
    
    @Override
    public final void accept(Object listener) {
        ((PlayerListener)listener).onVolumeChanged(value);
    }
}
