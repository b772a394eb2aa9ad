/*
 * Remembers the latest non-null device the platform reports for the route. A null report keeps the
 * previous device, so routedDevice stays null until the first real route arrives.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

/** Keeps the device an audio track is routed to. */
public final class RoutingListener implements AudioRouting.OnRoutingChangedListener {
    public final Dispatcher owner;
    public AudioDeviceInfo routedDevice;

    public RoutingListener(Dispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onRoutingChanged(AudioRouting router) {
        AudioDeviceInfo device = router.getRoutedDevice();
        if (device != null) {
            this.routedDevice = device;
        }
    }
}
