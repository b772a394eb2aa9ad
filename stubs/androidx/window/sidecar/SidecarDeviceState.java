// Stand-in for androidx.window.sidecar.SidecarDeviceState (OEM sidecar library): the device posture.
package androidx.window.sidecar;

public final class SidecarDeviceState {
    public int posture;
}
