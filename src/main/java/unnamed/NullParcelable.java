package unnamed;

// The empty saved state: a ParcelableWrapper of nothing.
public final class NullParcelable extends ParcelableWrapper {
}
