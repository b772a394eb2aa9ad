package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

// Matches sidecar display features whose bounds start at the left or top edge.
public final class SidecarFeatureFilter extends Lambda implements Function1 {
    public static final SidecarFeatureFilter ORIGIN_FILTER = new SidecarFeatureFilter(1);

    @Override
    public final Object invoke(Object o) {
        return invoke((SidecarDisplayFeature) o);
    }

    public final Boolean invoke(SidecarDisplayFeature feature) {
        return Boolean.valueOf(feature.getRect().left == 0 || feature.getRect().top == 0);
    }

    public SidecarFeatureFilter(int arity) {
        super(arity);
    }
}
