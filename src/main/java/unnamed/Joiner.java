/*
 * Joins iterated values with a separator string and also acts as a `ScanRule` that flags a text
 * range equal to its separator. A type code records how an instance was built. The static
 * instances pair separators with types 0–2, the one-argument constructor uses type 5, and
 * `parseFrom` builds a type-3 instance from a prefix, version and level read from a byte array.
 * `join` feeds parts through `appendAll`, which converts each value with `toCharSequence` and
 * writes the separator only between items.
 */
package unnamed;

import android.text.TextUtils;

import apkmanager.stringen.v1.Habb89b46;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class Joiner implements ScanRule {
    /**
     * Type 3 from `parseFrom` has no constant. `toString` returns the bare separator for 0–2, a
     * wrapped form for 6, and `Object`'s default for the rest, including 3 and 5.
     */
    private static final int TYPE_BOTH = 0;
    private static final int TYPE_START = 1;
    private static final int TYPE_END = 2;
    private static final int TYPE_JOINER = 5;
    private static final int TYPE_TOKEN = 6;

    public static final Joiner LITERAL_A = new Joiner(Habb89b46._se_v1("").intern(), 0);
    public static final Joiner LITERAL_B = new Joiner(Habb89b46._se_v1("").intern(), 0);
    public static final Joiner SINGLE_A = new Joiner(Habb89b46._se_v1("").intern(), 1);
    public static final Joiner SINGLE_B = new Joiner(Habb89b46._se_v1("").intern(), 1);
    public static final Joiner DOUBLE_A = new Joiner(Habb89b46._se_v1("").intern(), 2);
    public static final Joiner DOUBLE_B = new Joiner(Habb89b46._se_v1("").intern(), 2);

    public final int type;
    public final String separator;

    public Joiner(String separator, int type) {
        this.type = type;
        this.separator = separator;
    }

    /**
     * Null is rejected here, unlike the two-argument constructor, which stores null as given.
     */
    public Joiner(String separator) {
        this.type = TYPE_JOINER;
        if (separator == null) {
            throw new NullPointerException();
        }
        this.separator = separator;
    }

    public static Joiner parseFrom(ParsableByteArray data) {
        data.skip(2);

        int code = data.readUnsignedByte();
        // The version is the upper seven bits of the code byte; its low bit becomes bit 5 of the
        // level.
        int version = code >> 1;
        // Example: code byte 19 and next byte 168 give version 9, and level (168>>3)&31 = 21 ORed
        // with 1<<5 = 32, which is 53. The level always falls in 0–63.
        int level = data.readUnsignedByte() >> 3 & 0x1f | (code & 1) << 5;

        String prefix;
        switch (version) {
            case 4:
            case 5:
            case 7:
            case 8:
                prefix = Habb89b46._se_v1("").intern();
                break;
            case 9:
                prefix = Habb89b46._se_v1("").intern();
                break;
            case 10:
                prefix = Habb89b46._se_v1("").intern();
                break;
            // Any other version returns null, so callers must handle a null result.
            default:
                return null;
        }
        StringBuilder sb = new StringBuilder().append(prefix);
        String separator = Habb89b46._se_v1("").intern();
        String oneDigitSeparator = Habb89b46._se_v1("").intern();
        // A number below 10 is preceded by `oneDigitSeparator`, otherwise by `separator`. Version
        // 9 with level 53 takes `oneDigitSeparator` and then `separator`.
        String result = sb.append(version < 10 ? oneDigitSeparator : separator).append(version)
                .append(level < 10 ? oneDigitSeparator : separator).append(level).toString();
        return new Joiner(result, 3);
    }

    /**
     * Null throws a `NullPointerException`; a `CharSequence` is returned as is, and anything else
     * goes through `toString()`.
     */
    public static CharSequence toCharSequence(Object o) {
        if (o == null) {
            throw new NullPointerException();
        }
        if (o instanceof CharSequence) {
            return (CharSequence) o;
        }
        return o.toString();
    }

    @Override
    public Object unwrap() {
        return this;
    }

    /**
     * The separator goes before every item but the first, so a, b, c yields a, sep, b, sep, c. An
     * empty iterator appends nothing, and a null element throws via `toCharSequence`.
     */
    public void appendAll(StringBuilder result, Iterator<?> it) {
        try {
            if (it.hasNext()) {
                ((Appendable) result).append(toCharSequence(it.next()));
                while (it.hasNext()) {
                    ((Appendable) result).append(this.separator);
                    ((Appendable) result).append(toCharSequence(it.next()));
                }
            }
        } catch (IOException e) {
            // `StringBuilder` does not throw `IOException`; the catch exists only because
            // `Appendable.append` declares it.
            throw new AssertionError(e);
        }
    }

    public String join(List<?> parts) {
        Iterator<?> iterator = parts.iterator();
        StringBuilder sb = new StringBuilder();
        appendAll(sb, iterator);
        return sb.toString();
    }

    @Override
    public boolean scanRange(CharSequence text, int start, int end, GlyphEntry target) {
        // `TextUtils.equals` compares by content, so a separate String instance with the same
        // characters matches.
        if (TextUtils.equals(text.subSequence(start, end), this.separator)) {
            // Keeps the low two bits, clears the rest, and sets bit 2. For example, flags 11
            // becomes 11&3 = 3, then 3|4 = 7.
            target.flags = target.flags & 3 | 4;
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        String separator = this.separator;
        switch (this.type) {
            case TYPE_BOTH:
            case TYPE_START:
            case TYPE_END:
                return separator;
            case TYPE_TOKEN:
                return new StringBuilder(Habb89b46._se_v1("").intern()).append(separator).append('>').toString();
            default:
                return super.toString();
        }
    }
}
