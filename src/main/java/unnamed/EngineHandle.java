package unnamed;

import java.util.ArrayList;

// Flutter engine: its back-gesture channel.
public class EngineHandle {
    public final BackChannel backChannel = new BackChannel();

    public static final class BackChannel {
        public final MethodSender channel = new MethodSender();
    }

    // Method calls sent to Dart: method, arguments, reply.
    public static final class MethodSender {
        public final ArrayList sent = new ArrayList();

        public void send(String method, Object arguments, Object reply) {
            sent.add(new Object[] {method, arguments, reply});
        }
    }
}
