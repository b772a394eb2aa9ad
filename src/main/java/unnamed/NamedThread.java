package unnamed;

import apkmanager.stringen.v1.StringDecoder;

/** A named worker thread of the background loader. */
public final class NamedThread extends Thread {
    public NamedThread(Runnable runnable) {
        super(runnable, StringDecoder._se_v1("").intern());
    }
}
