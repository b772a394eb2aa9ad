package unnamed;

import java.util.concurrent.Executor;

/** Runs each command at once on the calling thread. */
public final class InlineExecutor implements Executor, LaunchOptions {
    public final int kind;

    public InlineExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
