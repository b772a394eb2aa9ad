/*
 * Serialises values to and from the channels' binary format, where each value is a one-byte type
 * tag followed by its payload and multi-byte numbers use the host's native byte order. encode and
 * encodeMethodCall run writeValue over one or more values into a direct ByteBuffer, and decode
 * reads exactly one value back with readValue. Sizes take 1, 3 or 5 bytes. Doubles and numeric
 * arrays are padded to 4 or 8 bytes by stream or buffer offset, so writer and reader must count
 * positions from the same start.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The standard message codec of the platform channels; kind tells the channels apart.
public final class IntConfig implements RequestConfig {
    /**
     * Selects channel-specific decoding; in this code only the value 3 changes anything, by
     * accepting tag 129.
     */
    public final int kind;
    // The webview plugin's codec: host objects go as their ids in this instance manager.
    public PermissionChecker instances;

    public IntConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object encode(Object value) {
        // A null value yields a null message rather than a one-byte tag-0 buffer, and decode maps
        // a null message back to null.
        if (value == null) {
            return null;
        }
        return toBuffer(new Object[] {value});
    }

    // A method call as the standard method codec writes it: the method name, then the arguments, in one buffer.
    public ByteBuffer encodeMethodCall(String method, Object arguments) {
        return toBuffer(new Object[] {method, arguments});
    }

    /**
     * Writes each value with its own tag, in array order, then copies the bytes into a direct
     * buffer whose position is left at the end of the data, not rewound.
     */
    public ByteBuffer toBuffer(Object[] values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object value : values) {
            writeValue(out, value);
        }
        byte[] bytes = out.toByteArray();
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return buffer;
    }

    @Override
    public Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        message.order(ByteOrder.nativeOrder());
        Object value = readValue(message);
        // Exactly one top-level value is allowed, so two values written back to back leave bytes
        // over and raise IllegalArgumentException; the order call above also changes the caller's
        // buffer.
        if (message.hasRemaining()) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /**
     * Sizes below 254 take one byte, sizes up to 65535 take the marker 254 plus 2 bytes, and
     * larger sizes take the marker 255 plus 4 bytes. For example, 300 (0x012C) writes 254, then 2C
     * 01 on a little-endian host.
     */
    public static void writeSize(ByteArrayOutputStream out, int size) {
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            writeInt(out, size, 2);
        } else {
            out.write(255);
            writeInt(out, size, 4);
        }
    }

    /**
     * Writes the low bytes-count bytes of value, least significant first on little-endian hosts
     * and most significant first otherwise; for example, 0x01020304 with 4 bytes gives 04 03 02 01
     * on little-endian.
     */
    public static void writeInt(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            int shift = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN ? 8 * i : 8 * (bytes - 1 - i);
            out.write((int) (value >> shift) & 0xff);
        }
    }

    /**
     * Pads with zeros up to the next multiple of alignment; for example, 5 bytes written with
     * alignment 8 adds 3 zeros, while 8 bytes adds none.
     */
    public static void align(ByteArrayOutputStream out, int alignment) {
        int mod = out.size() % alignment;
        if (mod != 0) {
            for (int i = 0; i < alignment - mod; i++) {
                out.write(0);
            }
        }
    }

    /**
     * Tests types in a fixed order, so Short and Byte widen to tag 3 and come back as Integer, and
     * Float widens to a tag 6 double and comes back as Double.
     */
    public void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            out.write(((Boolean) value) ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(3);
            writeInt(out, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            out.write(4);
            writeInt(out, (Long) value, 8);
        } else if (value instanceof Float || value instanceof Double) {
            out.write(6);
            align(out, 8);
            writeInt(out, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof CharSequence) {
            out.write(7);
            // The size counts UTF-8 bytes, not characters; for example, "aé" has 2 characters but
            // 3 bytes.
            byte[] bytes = value.toString().getBytes(StandardCharsets.UTF_8);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof byte[]) {
            out.write(8);
            byte[] bytes = (byte[]) value;
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof int[]) {
            out.write(9);
            int[] items = (int[]) value;
            writeSize(out, items.length);
            align(out, 4);
            for (int item : items) {
                writeInt(out, item, 4);
            }
        } else if (value instanceof long[]) {
            out.write(10);
            long[] items = (long[]) value;
            writeSize(out, items.length);
            align(out, 8);
            for (long item : items) {
                writeInt(out, item, 8);
            }
        } else if (value instanceof double[]) {
            out.write(11);
            double[] items = (double[]) value;
            writeSize(out, items.length);
            align(out, 8);
            for (double item : items) {
                writeInt(out, Double.doubleToLongBits(item), 8);
            }
        } else if (value instanceof List) {
            out.write(12);
            List items = (List) value;
            writeSize(out, items.size());
            for (Object item : items) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.write(13);
            Map map = (Map) value;
            writeSize(out, map.size());
            for (Object entry : map.entrySet()) {
                writeValue(out, ((Map.Entry) entry).getKey());
                writeValue(out, ((Map.Entry) entry).getValue());
            }
        } else if (value instanceof float[]) {
            out.write(14);
            float[] items = (float[]) value;
            writeSize(out, items.length);
            align(out, 4);
            for (float item : items) {
                writeInt(out, Float.floatToIntBits(item), 4);
            }
        } else if (value instanceof SslErrorType && instances != null) {
            // These two branches come after all standard types and need an instance manager, so
            // strings, lists and the like are never sent by id.
            out.write(132); // the webview pigeon codec's byte for SslErrorType, then the ordinal
            writeValue(out, ((SslErrorType) value).ordinal());
        } else if (instances != null) {
            out.write(128);
            // The id from idOf is itself written as a tagged value, which readValue's case 128
            // reads back as a Number.
            writeValue(out, instances.idOf(value));
        } else {
            throw new IllegalArgumentException(value.getClass().getName());
        }
    }

    /**
     * Mirrors writeSize: the marker 254 reads an unsigned 2-byte char and 255 reads a 4-byte int,
     * both in the buffer's current order.
     */
    public static int readSize(ByteBuffer buffer) {
        int size = buffer.get() & 0xff;
        if (size < 254) {
            return size;
        } else if (size == 254) {
            return buffer.getChar();
        }
        return buffer.getInt();
    }

    /**
     * Moves the position forward to the next multiple of alignment, skipping the zeros align(out)
     * wrote; the position counts from the buffer's start.
     */
    public static void align(ByteBuffer buffer, int alignment) {
        int mod = buffer.position() % alignment;
        if (mod != 0) {
            buffer.position(buffer.position() + alignment - mod);
        }
    }

    public Object readValue(ByteBuffer buffer) {
        int type = buffer.get() & 0xff;
        switch (type) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return buffer.getInt();
            case 4:
                return buffer.getLong();
            case 6:
                align(buffer, 8);
                return buffer.getDouble();
            case 5:
            case 7: {
                byte[] bytes = new byte[readSize(buffer)];
                buffer.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
            case 8: {
                byte[] bytes = new byte[readSize(buffer)];
                buffer.get(bytes);
                return bytes;
            }
            case 9: {
                int[] items = new int[readSize(buffer)];
                align(buffer, 4);
                // The view reads from the current position without moving this buffer, so the
                // position is advanced by hand, 4 bytes per item.
                buffer.asIntBuffer().get(items);
                buffer.position(buffer.position() + 4 * items.length);
                return items;
            }
            case 10: {
                long[] items = new long[readSize(buffer)];
                align(buffer, 8);
                buffer.asLongBuffer().get(items);
                buffer.position(buffer.position() + 8 * items.length);
                return items;
            }
            case 11: {
                double[] items = new double[readSize(buffer)];
                align(buffer, 8);
                buffer.asDoubleBuffer().get(items);
                buffer.position(buffer.position() + 8 * items.length);
                return items;
            }
            case 12: {
                int size = readSize(buffer);
                ArrayList items = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    items.add(readValue(buffer));
                }
                return items;
            }
            case 13: {
                int size = readSize(buffer);
                // Maps come back as a HashMap, so the writer's entry order is not kept, and a
                // repeated key keeps its last value.
                HashMap map = new HashMap();
                for (int i = 0; i < size; i++) {
                    Object key = readValue(buffer);
                    map.put(key, readValue(buffer));
                }
                return map;
            }
            case 14: {
                float[] items = new float[readSize(buffer)];
                align(buffer, 4);
                buffer.asFloatBuffer().get(items);
                buffer.position(buffer.position() + 4 * items.length);
                return items;
            }
            case 129:
                // The shared_preferences plugin's call options (kind 3): their fields follow as a list; the type keeps none.
                if (kind == 3 && readValue(buffer) instanceof List) return new SharedPreferencesPigeonOptions();
                // Reached when kind is not 3 or when the next value is not a List; in the second
                // case that value has already been consumed.
                throw new IllegalArgumentException(String.valueOf(type));
            case 132:
                // Without an instance manager, control falls through case 128 to default and
                // throws; with one, the next value is an ordinal into SslErrorType.values().
                if (instances != null) return SslErrorType.values()[((Number) readValue(buffer)).intValue()];
            case 128:
                // With an instance manager, the next value is an id looked up with
                // instances.instances.get; without one, control falls to default and throws.
                if (instances != null) return instances.instances.get(((Number) readValue(buffer)).longValue());
            default:
                throw new IllegalArgumentException(String.valueOf(type));
        }
    }
}
