/*
 * Plain JUnit tests, with no Android runner, of a suspend-style runtime behind a data store,
 * driven by hand without a dispatcher thread. A call either returns a value at once or returns the
 * shared SUSPENDED marker. In the second case the test resumes a parked continuation and reads the
 * final result from a Done completion. Sink records emitted values and can suspend each emit.
 * store() builds a StateStore wired to a message queue whose channel, counter and runner later
 * tests reach through its fields. The scope hands out the test's job context, so cancelling that
 * job is seen by tasks given the scope or job.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.junit.Test;

public class PrefsCoreTest {
    /**
     * Compared by identity (assertSame) to tell "suspended" apart from a real result.
     */
    static final Object SUSPENDED = SuspendIntrinsics.getCOROUTINE_SUSPENDED();

    // A completion that records how it was resumed.
    static final class Done implements TaskContinuation, ContinuationFrame {
        Object result;
        int calls;

        public TaskContext getContext() {
            return StartMode.EMPTY;
        }

        public void resumeWith(Object r) {
            result = r;
            calls++;
        }
    }

    // Records values; when suspend is set, each emit suspends and keeps its continuation.
    static final class Sink implements ValueCollector, ConfigChangeListener {
        final List values = new ArrayList();
        boolean suspend;
        Continuation parked;

        /**
         * Keeps the latest continuation in parked, so a test can resume exactly the emit that
         * suspended.
         */
        public Object emit(Object v, Continuation k) {
            values.add(v);
            parked = k;
            return suspend ? SUSPENDED : Unit.INSTANCE;
        }

        /**
         * Non-suspending path, used by listeners that are only called back.
         */
        public void accept(Object v) {
            values.add(v);
        }
    }

    static final class Sub extends AbstractChannelFlow {
        Sub(int capacity) {
            super(StartMode.EMPTY, capacity, OverflowMode.DEFAULT);
        }

        /**
         * Both sends use the same continuation, so the return value of the second send decides
         * whether produce suspends.
         */
        public Object produce(ChannelProducer p, Continuation k) {
            p.send("a", k);
            return p.send("b", k);
        }
    }

    final JobImpl job = new JobImpl(StartMode.EMPTY);
    /**
     * Both context methods return the job's context, so cancelling job reaches anything run
     * through this scope.
     */
    final ScopeRef scope = new ScopeRef() {
        public TaskContext context() {
            return job.context();
        }

        public TaskContext scopeContext() {
            return job.context();
        }
    };

    /**
     * Reinitialize runs only after the queue is set on the store. ReduceOperation(5) and runner
     * mode 6 are the queue's parts that later tests pull back out.
     */
    StateStore store(Object data) {
        StateStore s = new StateStore(scope, data);
        s.queue = new Dispatcher(scope, cause -> { }, new ReduceOperation(5), new SuspendTaskRunner(s, null, 6));
        StateStore.reinitialize(s, null);
        return s;
    }

    /**
     * Returns whatever the runnable throws and fails the test if nothing is thrown. The trailing
     * return exists only because the compiler can't see that fail() always throws.
     */
    static Throwable thrown(Runnable r) {
        try {
            r.run();
        } catch (Throwable t) {
            return t;
        }
        fail();
        return null;
    }

    @Test
    public void channelFlowCollectSuspendsAndResumes() {
        Sink sink = new Sink();
        sink.suspend = true;
        Done done = new Done();
        // Each emit suspends. The first resume delivers "b" and suspends again, so Done is still
        // untouched; only the second resume completes it. With capacity 5 and a sink that never
        // suspends, collect returns Unit at once.
        assertSame(SUSPENDED, new Sub(-3).collect(sink, done));
        sink.parked.resumeWith(Unit.INSTANCE);
        assertEquals(0, done.calls);
        sink.parked.resumeWith(Unit.INSTANCE);
        assertEquals(Arrays.asList("a", "b"), sink.values);
        assertSame(Unit.INSTANCE, done.result);
        assertSame(Unit.INSTANCE, new Sub(5).collect(new Sink(), done));
    }

    @Test
    public void channelFlowToString() {
        // Capacity -3 adds nothing between the brackets. Capacity 5 yields a longer text ending in
        // "5]", and the test checks only the ends and length.
        assertEquals("Sub[]", new Sub(-3).toString());
        String s = new Sub(5).toString();
        assertTrue(s, s.startsWith("Sub[") && s.endsWith("5]") && s.length() > 6);
    }

    @Test
    public void dataFlowEmitsCurrentThenNewerUntilClosed() {
        StateStore s = store("v0");
        Sink sink = new Sink();
        Done done = new Done();
        // The collector gets "v0" at once and is counted. A write delivers "v1", and the closed
        // state ends the collection with Unit and takes the count back to 0.
        assertSame(SUSPENDED, new CoroutineTask(s, null).invoke(sink, done));
        assertEquals(1, s.collectors);
        s.write("v1", true, null);
        s.state.setValue(new ClosedState(null));
        assertEquals(Arrays.asList("v0", "v1"), sink.values);
        assertSame(Unit.INSTANCE, done.result);
        assertEquals(0, s.collectors);
        RuntimeException e = new RuntimeException();
        // A failed state makes a new collection rethrow its exception. A Sentinel with a null
        // cause gives IllegalStateException instead.
        s.state.value = new FailedState(e, 0);
        assertSame(e, thrown(() -> new CoroutineTask(s, null).invoke(new Sink(), done)));
        s.state.value = new Sentinel(null);
        assertTrue(thrown(() -> new CoroutineTask(s, null).invoke(new Sink(), done)) instanceof IllegalStateException);
    }

    @Test
    public void updateDataRunsActorAndReturnsNewData() {
        StateStore s = store("a");
        SuspendFunction2 append = (v, k) -> v + "b";
        // The update returns the new value "ab" and also puts it into the store's data and its
        // emitted state. The counter is back to 0 afterwards.
        assertEquals("ab", new CoroutineTask(s, append, null, 2).invoke(job, new Done()));
        assertEquals("ab", s.data);
        assertEquals("ab", ((Emission) s.state.getValue()).value);
        assertEquals(0, ((AtomicInteger) ((AttributesBuilderImpl) s.queue.quaternary).counter).get());
        ((ChannelBuilder) s.queue.tertiary).close(null);
        // After the queue channel is closed, an update fails with ChannelClosedError instead of
        // waiting.
        assertTrue(thrown(() -> new CoroutineTask(s, append, null, 2).invoke(job, new Done())) instanceof ChannelClosedError);
    }

    @Test
    public void actorLoopChecksCounterAndJob() {
        StateStore s = store("a");
        AtomicInteger counter = (AtomicInteger) ((AttributesBuilderImpl) s.queue.quaternary).counter;
        // With the counter at 0, the loop refuses to run.
        assertTrue(thrown(() -> new SuspendTaskRunner(s.queue, null, 7).invoke(job, new Done())) instanceof IllegalStateException);
        CompletableTask reply = new CompletableTask(true);
        ((ChannelBuilder) s.queue.tertiary).trySend(new RunConfig((SuspendFunction2) (v, k) -> v + "c", reply, null, null));
        // With a message already queued and the counter at 1, the loop handles it ("a" becomes
        // "ac") and returns.
        counter.set(1);
        assertSame(Unit.INSTANCE, new SuspendTaskRunner(s.queue, null, 7).invoke(job, new Done()));
        assertEquals("ac", reply.state());
        counter.set(1);
        Done done = new Done();
        // With an empty queue the loop suspends. Sending a message resumes it, applies "d" to "ac"
        // and completes Done. After the job is cancelled, the loop throws CancellationException.
        assertSame(SUSPENDED, new SuspendTaskRunner(s.queue, null, 7).invoke(job, done));
        CompletableTask reply2 = new CompletableTask(true);
        ((ChannelBuilder) s.queue.tertiary).trySend(new RunConfig((SuspendFunction2) (v, k) -> v + "d", reply2, null, null));
        assertEquals("acd", reply2.state());
        assertSame(Unit.INSTANCE, done.result);
        counter.set(1);
        job.cancel(null);
        assertTrue(thrown(() -> new SuspendTaskRunner(s.queue, null, 7).invoke(job, new Done())) instanceof CancellationException);
    }

    @Test
    public void handleUpdateByState() {
        StateStore s = store("a");
        SuspendFunction2 append = (v, k) -> v + "x";
        // Normal state: the data "a" becomes "ax". In a failed state, a message carrying that same
        // failed state still runs and gives "axx". A message without it rethrows the error.
        assertEquals("ax", new SuspendTaskRunner(s, new RunConfig(append, null, null, null), null, 4).invoke(scope, new Done()));
        FailedState failed = new FailedState(new RuntimeException(), 0);
        s.state.value = failed;
        assertEquals("axx", new SuspendTaskRunner(s, new RunConfig(append, null, failed, null), null, 4).invoke(scope, new Done()));
        s.state.value = failed;
        assertSame(failed.error, thrown(() -> new SuspendTaskRunner(s, new RunConfig(append, null, null, null), null, 4).invoke(scope, new Done())));
        RuntimeException closed = new RuntimeException();
        // The closed sentinel's cause is thrown, while a complete state gives
        // IllegalStateException.
        s.state.value = new Sentinel(closed);
        assertSame(closed, thrown(() -> new SuspendTaskRunner(s, new RunConfig(append, null, null, null), null, 4).invoke(scope, new Done())));
        s.state.value = new CompleteState(0);
        assertTrue(thrown(() -> new SuspendTaskRunner(s, new RunConfig(append, null, null, null), null, 4).invoke(scope, new Done())) instanceof IllegalStateException);
        // Mode 5 applies the transform to the emission's value: "y" becomes "yx".
        assertEquals("yx", new SuspendTaskRunner(append, new Emission(0, 0, "y"), null, 5).invoke(scope, new Done()));
    }

    @Test
    public void processMessageRepliesWithError() {
        StateStore s = store("a");
        RuntimeException e = new RuntimeException();
        CompletableTask reply = new CompletableTask(true);
        // When the transform throws, the runner still returns Unit. The reply awaits with the same
        // exception, and the data stays "a".
        RunConfig msg = new RunConfig((SuspendFunction2) (v, k) -> { throw e; }, reply, null, null);
        assertSame(Unit.INSTANCE, new SuspendTaskRunner(s, null, 6).invoke(msg, new Done()));
        assertSame(e, thrown(() -> reply.await(new Done())));
        assertEquals("a", s.data);
    }

    @Test
    public void flowBodies() {
        FlowProducer producer = (c, k) -> {
            c.proceed("p", k);
            return Unit.INSTANCE;
        };
        Sink sink = new Sink();
        // Mode 0 runs the producer into the sink, mode 2 collects the wrapped flow, and mode 8
        // emits its argument directly. Together they give "p", "p", "v".
        assertSame(Unit.INSTANCE, new SuspendTaskRunner(producer, sink, null, 0).invoke(scope, new Done()));
        assertSame(Unit.INSTANCE, new SuspendTaskRunner(new WrappedChannelFlow(producer), null, 2).invoke(sink, new Done()));
        assertSame(Unit.INSTANCE, new SuspendTaskRunner(sink, null, 8).invoke("v", new Done()));
        assertEquals(Arrays.asList("p", "p", "v"), sink.values);
        sink.suspend = true;
        Done done = new Done();
        // When the sink suspends, mode 8 suspends too, and resuming the parked continuation
        // completes Done with Unit.
        assertSame(SUSPENDED, new SuspendTaskRunner(sink, null, 8).invoke("w", done));
        sink.parked.resumeWith(Unit.INSTANCE);
        assertSame(Unit.INSTANCE, done.result);
    }

    @Test
    public void updateDuringInitialisation() {
        StateStore s = store("a");
        Mutex mutex = new Mutex();
        ClosedState init = new ClosedState(null);
        FileSystemNode node = new FileSystemNode("a");
        SuspendCollector api = new SuspendCollector(mutex, init, node, new ChannelCoroutine(scope, "a"));
        ChannelCoroutine file = (ChannelCoroutine) api.channel;
        TransformBlock append = (v, k) -> v + "m";
        List migrations = Arrays.asList(append, (TransformBlock) (v, k) -> v);
        // Both migrations run in order; the first appends "m" and the second returns its input.
        // The result "am" reaches the node and the file at version 1, and the mutex ends unlocked.
        assertSame(Unit.INSTANCE, new SuspendTaskRunner(migrations, null, 3).invoke(api, new Done()));
        assertEquals("am", node.value);
        assertEquals("am", file.data);
        assertEquals(1, file.version);
        assertFalse(mutex.locked);
        // Once initialisation is marked closed, a later collect fails. The mutex is still unlocked
        // afterwards, so the failure does not leave it held.
        init.closed = true;
        assertTrue(thrown(() -> api.collect(append, new Done())) instanceof IllegalStateException);
        assertFalse(mutex.locked);
    }

    @Test
    public void windowLayoutCallbackFlow() {
        List calls = new ArrayList();
        ResultCallback4 backend = new ResultCallback4() {
            // Register records the listener and sends one null value at once, which fills the
            // single buffered slot checked below.
            public void register(android.content.Context c, LaunchOptions o, LaunchListener l) {
                calls.add(l);
                l.accept(null);
            }

            public void unregister(LaunchListener l) {
                calls.add(l);
            }
        };
        ProducerTask producer = new ProducerTask(StartMode.EMPTY, new ChannelBuilder(4));
        Done done = new Done();
        assertSame(SUSPENDED, new CoroutineTask(new WebViewWrapper(backend), null, null, 4).invoke(producer, done));
        assertEquals(1, producer.channel.buffer.size());
        // Closing the channel makes the task unregister the same listener it registered and then
        // complete Done.
        producer.channel.close(null);
        assertEquals(2, calls.size());
        assertSame(calls.get(0), calls.get(1));
        assertSame(Unit.INSTANCE, done.result);
    }

    @Test
    public void setStringListSendsEncodedList() {
        MessageClient client = new MessageClient(new ModeLogger(), store(null));
        List list = new ArrayList(Arrays.asList("x", "y"));
        // The list is stored under "k" as an encoded string in the store's map, and the client's
        // own encoder must turn it back into an equal list.
        assertSame(Unit.INSTANCE, new CoroutineTask(client, list, "k", null).invoke(job, new Done()));
        String stored = (String) ((java.util.Map) client.store.data).get("k");
        assertEquals(list, client.encoder.deserializeList(stored));
    }

    @Test
    public void readFileResumesWithoutRerunningAction() throws Exception {
        int[] runs = new int[1];
        Continuation[] frame = new Continuation[1];
        FileAction action = k -> {
            runs[0]++;
            frame[0] = k;
            return SUSPENDED;
        };
        // The action suspends on its first and only run. Resuming the frame with "v" returns "v"
        // without calling the action again.
        assertSame(SUSPENDED, MediaUtils.readFileAsync(new File("f"), action, new Done()));
        assertEquals("v", ((FileWriteContinuation) frame[0]).invokeSuspend("v"));
        assertEquals(1, runs[0]);
    }

    @Test
    public void dropOldestAndDropLatestChannels() {
        // Capacity 1 with drop-oldest keeps only the newest item, "b".
        ChannelBuilder oldest = MediaUtils.createChannel(1, OverflowMode.DROP_OLDEST, 0);
        oldest.trySend("a");
        oldest.trySend("b");
        assertEquals(Arrays.asList("b"), new ArrayList(oldest.buffer));
        assertTrue(oldest.isBlocking());
        // With drop-latest, "a" stays and later items are discarded. Sends still return Unit
        // without suspending until the channel is closed, after which send throws
        // ChannelClosedError.
        ModeOperation latest = new ModeOperation(1, OverflowMode.DROP_LATEST);
        latest.trySend("a");
        assertSame(Unit.INSTANCE, latest.trySend("b"));
        assertEquals(Arrays.asList("a"), new ArrayList(latest.buffer));
        assertFalse(latest.isBlocking());
        assertSame(Unit.INSTANCE, latest.send("c", new Done()));
        latest.close(null);
        assertTrue(thrown(() -> latest.send("d", new Done())) instanceof ChannelClosedError);
        // The constructor rejects the suspending mode and a capacity of 0.
        assertTrue(thrown(() -> new ModeOperation(1, OverflowMode.SUSPEND)) instanceof IllegalArgumentException);
        assertTrue(thrown(() -> new ModeOperation(0, OverflowMode.DROP_LATEST)) instanceof IllegalArgumentException);
    }

    @Test
    public void contextFolds() {
        TaskDispatcher dispatcher = new TaskDispatcher();
        JobImpl other = new JobImpl(null);
        // Mode 0 joins the accumulator and the element's text with no separator.
        assertEquals(dispatcher.toString(), new ReduceOperation(0).invoke("", dispatcher));
        assertEquals("a" + dispatcher, new ReduceOperation(0).invoke("a", dispatcher));
        // Mode 1 adds the dispatcher to the job. Adding a second job replaces the first one and
        // keeps the dispatcher as the outer element, and adding to EMPTY returns the dispatcher
        // itself.
        Combined withDispatcher = (Combined) new ReduceOperation(1).invoke(job, dispatcher);
        assertSame(job, withDispatcher.left);
        Combined replaced = (Combined) new ReduceOperation(1).invoke(withDispatcher, other);
        assertSame(dispatcher, replaced.element);
        assertSame(other, replaced.left);
        assertSame(dispatcher, new ReduceOperation(1).invoke(StartMode.EMPTY, dispatcher));
        // Mode 3 produces a context where the dispatcher can be found under the interceptor key.
        assertSame(dispatcher, ((CoroutineContext) new ReduceOperation(3).invoke(job, dispatcher)).get(ConstantsHolder.INTERCEPTOR_KEY));
    }

    @Test
    public void undeliveredUpdateAndSmallFolds() {
        CompletableTask reply = new CompletableTask(true);
        // Mode 5 cancels the reply of an update that was never handled, so awaiting it throws
        // CancellationException.
        assertSame(Unit.INSTANCE, new ReduceOperation(5).invoke(new RunConfig(null, reply, null, null), null));
        assertTrue(thrown(() -> reply.await(new Done())) instanceof CancellationException);
        // Mode 6 adds one to a count (3 becomes 4), modes 2 and 7 return the accumulator, and mode
        // 8 accepts only a null accumulator.
        assertEquals(4, new ReduceOperation(6).invoke(3, "x"));
        assertSame(Boolean.TRUE, new ReduceOperation(2).invoke(Boolean.TRUE, "x"));
        assertEquals("a", new ReduceOperation(7).invoke("a", "x"));
        assertNull(new ReduceOperation(8).invoke(null, "x"));
        assertTrue(thrown(() -> new ReduceOperation(8).invoke("a", "x")) instanceof IllegalStateException);
    }
}
