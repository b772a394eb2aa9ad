package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Static helpers: null checks of arrays, caption SEI payloads to track outputs, and running a store's migrations.
public final class ArrayUtil {
    public static void checkElements(int count, Object[] array) {
        for (int i = 0; i < count; i++) {
            if (array[i] == null) {
                throw new NullPointerException(String.valueOf(i));
            }
        }
    }

    /** Reads SEI messages; the user-data ones of ATSC (country 181, provider 49 "GA94" or 47, type 3) carry caption data. */
    public static void consume(long timeUs, BitReader buffer, TrackOutput[] outputs) {
        while (buffer.bytesLeft() > 1) {
            int payloadType = readSize(buffer);
            int payloadSize = readSize(buffer);
            int next = buffer.position + payloadSize;
            if (payloadSize == -1 || payloadSize > buffer.bytesLeft()) {
                next = buffer.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int country = buffer.readUnsignedByte();
                int provider = buffer.readUnsignedShort();
                int identifier = provider == 49 ? buffer.readInt() : 0;
                int userDataType = buffer.readUnsignedByte();
                if (provider == 47) {
                    buffer.skipBytes(1);
                }
                boolean valid = country == 181 && (provider == 49 || provider == 47) && userDataType == 3;
                if (provider == 49) {
                    valid &= identifier == 0x47413934;
                }
                if (valid) {
                    consumeUserData(timeUs, buffer, outputs);
                }
            }
            buffer.setPosition(next);
        }
    }

    /** Caption data: a flags byte (0x40 = process, low 5 bits = count), a skipped byte, then count 3-byte packets to every output. */
    public static void consumeUserData(long timeUs, BitReader buffer, TrackOutput[] outputs) {
        int flags = buffer.readUnsignedByte();
        if ((flags & 0x40) == 0) {
            return;
        }
        buffer.skipBytes(1);
        int size = (flags & 0x1F) * 3;
        int start = buffer.position;
        for (TrackOutput output : outputs) {
            buffer.setPosition(start);
            output.sampleData(size, buffer);
            if (timeUs != -9223372036854775807L) {
                output.sampleMetadata(timeUs, 1, size, 0, null);
            }
        }
    }

    // A size coded as 255-bytes plus a final byte; -1 when the buffer ends first.
    private static int readSize(BitReader buffer) {
        int value = 0;
        int b;
        do {
            if (buffer.bytesLeft() == 0) {
                return -1;
            }
            b = buffer.readUnsignedByte();
            value += b;
        } while (b == 255);
        return value;
    }

    /** Runs each migration (a transform of the data) through the initialisation api, in order. */
    public static Object collectAll(List migrations, SuspendCollector api, Continuation continuation) {
        return new CollectAllFrame(migrations, api, continuation).invokeSuspend(Unit.INSTANCE);
    }

    static final class CollectAllFrame extends ContinuationImpl {
        final List migrations;
        final SuspendCollector api;
        int index;

        CollectAllFrame(List migrations, SuspendCollector api, Continuation completion) {
            super(completion);
            this.migrations = migrations;
            this.api = api;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            while (index < migrations.size()) {
                TransformBlock migration = (TransformBlock) migrations.get(index++);
                if (api.collect(migration, this) == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
