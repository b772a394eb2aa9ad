package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts audio tracks whose release is still pending. */
public final class SharedCounters {
    public static final AtomicInteger activeCount = new AtomicInteger();
}
