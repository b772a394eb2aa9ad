/*
 * Runs the action's intercept on a collector, then always runs the handler. On failure, the
 * handler gets a ThrowingCollector and the cause, and the cause is rethrown afterwards. On
 * success, the handler gets a CheckedCollector wrapping the collector and a null cause, and that
 * collector is released once the handler ends. The method is a resumable state machine:
 * state.label records the step (0 start, 1 after intercept, 2 after the failure handler, 3 after
 * the success handler), and state.saved holds what that step needs on resume.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;

public final class SafeInvocation implements FlowProducer {
    public final ClipBuilder31 action;
    public final CompletionAction handler;

    public SafeInvocation(ClipBuilder31 action, CompletionAction handler) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final Object collect(SendChannel collector, Continuation2 completion) {
        try {
            SafeInvocation invoker = this;
            CompletionContinuation state;
            // A CompletionContinuation whose label has the sign bit set is a resume, so it is
            // reused with the bit cleared; for example, label 0x80000001 resumes at step 1. Any
            // other completion gets a fresh state that wraps it.
            resolveState: {
                if (completion instanceof CompletionContinuation) {
                    state = (CompletionContinuation) completion;
                    int flags = state.label;
                    if ((flags & Integer.MIN_VALUE) != 0) {
                        state.label = flags - Integer.MIN_VALUE;
                        break resolveState;
                    }
                }
                state = new CompletionContinuation(this, completion);
            }
            Object result = state.result;
            Object suspended = CoroutineSingletons.getCOROUTINE_SUSPENDED();
            int label = state.label;
            CheckedCollector next;
            finished: {
                collected: {
                    Throwable cause;
                    if (label != 0) {
                        if (label != 1) {
                            // Step 2: the failure handler has finished. The saved cause is always
                            // rethrown, unless the resumed result is itself a failure, in which
                            // case that failure is thrown instead.
                            if (label == 2) {
                                cause = (Throwable) state.saved;
                                ResultKt.throwOnFailure(result);
                                throw cause;
                            }
                            // Step 3: the success handler resumed. The CheckedCollector is
                            // released whether the result succeeded or failed.
                            if (label == 3) {
                                next = (CheckedCollector) state.saved;
                                try {
                                    ResultKt.throwOnFailure(result);
                                    break finished;
                                } catch (Throwable throwable) {
                                    next.release();
                                    throw throwable;
                                }
                            }
                            // Any other label is logged and ends the call with null.
                            Log2.error(Habb89b46._se_v1("").intern());
                            return null;
                        }
                        // Step 1: restore the collector and invoker saved before suspension; a
                        // failed upstream result falls through to the failure path.
                        collector = state.collector;
                        invoker = (SafeInvocation) state.saved;
                        try {
                            ResultKt.throwOnFailure(result);
                            break collected;
                        } catch (Throwable throwable) {
                            cause = throwable;
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                        try {
                            ClipBuilder31 action = this.action;
                            // The invoker, collector and label are saved before intercept, so a
                            // suspended call can resume at step 1 with them.
                            state.saved = this;
                            state.collector = collector;
                            state.label = 1;
                            // A suspended intercept returns the marker; completion re-enters this
                            // method later with label 1.
                            if (action.intercept(collector, state) == suspended) {
                                return suspended;
                            }
                            break collected;
                        } catch (Throwable throwable) {
                            cause = throwable;
                        }
                    }
                    // The upstream failed: run the handler with the cause, then rethrow it.
                    ThrowingCollector thrower = new ThrowingCollector(cause);
                    CompletionAction handler = invoker.handler;
                    state.saved = cause;
                    state.collector = null;
                    state.label = 2;
                    if (Assertions.invokeHandler(thrower, handler, cause, state) != suspended) {
                        throw cause;
                    }
                    return suspended;
                }
                // state.context must be non-null; requireNonNull throws otherwise.
                next = new CheckedCollector(collector, Objects.requireNonNull(state.context));
                Object outcome;
                try {
                    CompletionAction handler = invoker.handler;
                    state.saved = next;
                    state.collector = null;
                    state.label = 3;
                    // Passing a null cause marks the success path to the handler.
                    outcome = handler.invoke(next, null, state);
                } catch (Throwable throwable) {
                    next.release();
                    throw throwable;
                }
                if (outcome == suspended) {
                    return suspended;
                }
            }
            // The collector is released here after the handler finishes, whether it completed
            // directly or resumed at step 3.
            next.release();
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Checked throwables escape through rethrow without being wrapped or declared.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
