package unnamed;

import android.os.HandlerThread;

import apkmanager.stringen.v1.StringDecoder;

import java.util.function.Supplier;

/** Supplies a codec adapter's thread for a track type: which 0 the callback thread, 1 the queueing thread. */
public final class IndexedSupplier implements Supplier {
    public final int trackType;
    public final int which;

    public IndexedSupplier(int trackType, int which) {
        this.trackType = trackType;
        this.which = which;
    }

    @Override
    public final Object get() {
        String prefix = which == 0 ? StringDecoder._se_v1("").intern() : StringDecoder._se_v1("").intern();
        return new HandlerThread(prefix.concat(MathUtils.describeType(trackType)));
    }
}
