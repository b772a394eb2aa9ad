/*
 * Joins the items' string forms with the separator only between them, wrapping the result in the
 * prefix and postfix when they are non-null. For example, items 1, 2, 3 with ", ", "[" and "]"
 * give "[1, 2, 3]", and no items give "[]".
 */
package unnamed;

public final class StringUtils {
    /** The items' texts between separators, inside prefix and postfix (null: none). */
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        StringBuilder builder = new StringBuilder();
        if (prefix != null) {
            builder.append(prefix);
        }
        // Lets the first item be appended without a separator in front of it.
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(item);
            first = false;
        }
        if (postfix != null) {
            builder.append(postfix);
        }
        return builder.toString();
    }
}
