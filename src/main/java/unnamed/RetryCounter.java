package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands out the versions of a store file: each next() is one higher. */
public class RetryCounter {
    public final AtomicInteger version = new AtomicInteger();

    public Integer next() {
        return version.incrementAndGet();
    }
}
