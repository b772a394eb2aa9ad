package unnamed;

import apkmanager.stringen.v1.Habb89b46;

// Flutter engine: its back-gesture channel on the app's Dart executor.
public class EngineHandle {
    public final BackChannel backChannel;

    public EngineHandle(DartExecutor executor) {
        this.backChannel = new BackChannel(executor);
    }

    public static final class BackChannel {
        public final MethodSender channel;

        public BackChannel(DartExecutor executor) {
            this.channel = new MethodSender(executor, Habb89b46._se_v1("").intern());
        }
    }

    // Method calls sent to Dart on one channel, as the standard method codec writes them.
    public static final class MethodSender {
        public final DartExecutor executor;
        public final String name;
        public final IntConfig codec = new IntConfig(0);

        public MethodSender(DartExecutor executor, String name) {
            this.executor = executor;
            this.name = name;
        }

        // The back channel waits for no reply from Dart.
        public void send(String method, Object arguments, Object reply) {
            executor.send(name, codec.encodeMethodCall(method, arguments));
        }
    }
}
