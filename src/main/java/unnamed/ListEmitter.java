/*
 * Holds two unrelated helpers. emitAll drives a hand-written coroutine frame, EmitAllFrame, that
 * alternately receives from a producer's channel and emits to a collector. It suspends whenever
 * either side suspends and resumes through invokeSuspend, where the label records which step was
 * pending. escapeBytes turns a ByteString into printable text, one byte at a time.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Flow helpers: emit everything a producer sends; and the text escape of protobuf bytes.
public final class ListEmitter {
    /** Emits each element of the producer's channel to the collector until it closes; consume cancels the producer after. */
    public static Object emitAll(ValueCollector collector, ProducerTask producer, boolean consume, Continuation continuation) {
        // Starts the frame at label 0 with a placeholder Unit result; the return value is either
        // the suspension marker or Unit once the channel has closed normally.
        return new EmitAllFrame(collector, producer, consume, continuation).invokeSuspend(Unit.INSTANCE);
    }

    /** Protobuf text escape: C escapes for the usual controls, quotes and backslash; other non-printables as 3-digit octal. */
    public static String escapeBytes(ByteString input) {
        // Sized for one output char per byte; escapes grow it to as many as four chars per byte.
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                case 0x07: builder.append("\\a"); break;
                case '\b': builder.append("\\b"); break;
                case '\f': builder.append("\\f"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                case 0x0b: builder.append("\\v"); break;
                case '\\': builder.append("\\\\"); break;
                case '\'': builder.append("\\'"); break;
                case '"': builder.append("\\\""); break;
                default:
                    // Printable ASCII, from space through tilde, is copied unchanged.
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        // Bytes are signed, so 0xFF is -1 here; the masks keep 2, 3 and 3 bits,
                        // giving \377 for 0xFF, \200 for 0x80 and \001 for 0x01.
                        builder.append('\\');
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
            }
        }
        return builder.toString();
    }

    /** The frame of emitAll: label 1 resumes with a received element, 2 after an emit. */
    static final class EmitAllFrame extends ContinuationImpl {
        final ValueCollector collector;
        final ProducerTask producer;
        final boolean consume;
        /**
         * 0 before the first receive, 1 while a receive is pending or being resumed, 2 while an
         * emit is pending.
         */
        int label;

        EmitAllFrame(ValueCollector collector, ProducerTask producer, boolean consume, Continuation completion) {
            super(completion);
            this.collector = collector;
            this.producer = producer;
            this.consume = consume;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
            try {
                // A failure delivered on resume, from the channel or from the collector, is
                // rethrown here so that it reaches the catch below.
                ResultKt.throwOnFailure(result);
                while (true) {
                    Object element;
                    // Resumed after a suspended receive, the result is the received element
                    // itself.
                    if (label == 1) {
                        element = result;
                    } else {
                        // Set before the call, so that if receiveCatching suspends, the resume
                        // takes the branch above.
                        label = 1;
                        element = producer.channel.receiveCatching(this);
                        if (element == suspended) {
                            return suspended;
                        }
                    }
                    // CLOSED ends the loop: a close with a cause rethrows that cause, and a plain
                    // close completes with Unit.
                    if (element == ChannelBuilder.CLOSED) {
                        Throwable cause = producer.channel.closeCause;
                        if (cause != null) {
                            throw cause;
                        }
                        return Unit.INSTANCE;
                    }
                    // Set before emit, so a resume after a suspended emit falls to the else branch
                    // and receives the next element.
                    label = 2;
                    if (collector.emit(element, this) == suspended) {
                        return suspended;
                    }
                }
            } catch (Throwable thrown) {
                // The producer is cancelled only in consume mode and only on failure; a normal
                // close returns without cancelling it.
                if (consume) {
                    producer.cancel(null);
                }
                throw JobImpl.sneaky(thrown);
            }
        }
    }
}
