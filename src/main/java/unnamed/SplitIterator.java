/*
 * Lazily cuts the text into pieces, computing one at a time. offset marks where the next piece
 * starts, or -1 once the last piece is out. limit counts down by one per piece, and when it
 * reaches 1 the rest of the text becomes a single piece. hasNext caches the computed piece in
 * next, and next hands it out and clears the cache.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * The pieces of a text between its separators (the splitter's strategy), each trimmed of the characters the
 * splitter's matcher (holder) matches; past the splitter's limit (position) the rest is one piece.
 */
public final class SplitIterator extends ReadOnlyIterator {
    public final String separator;
    public final Matchers trimmer;
    public final CharSequence text;
    public int offset;
    public int limit;
    public String next;

    public SplitIterator(HeaderBuilder strategy, StreamHelper splitter, CharSequence text) {
        this.separator = strategy.separator;
        this.trimmer = (Matchers) splitter.holder;
        this.limit = splitter.position;
        this.text = text;
    }

    private String computeNext() {
        // -1 means the final piece was already produced, so iteration ends.
        if (offset < 0) {
            return null;
        }
        int start = offset;
        int end;
        // For "a, b,c" with separator ",", a trimmer that matches spaces and limit 2: the first
        // call finds the comma at 1 and returns "a", leaving limit at 1. The second call skips the
        // search, trims the space and returns "b,c". An empty text yields one empty piece, and a
        // trailing separator yields a final empty piece.
        int separatorStart = limit == 1 ? -1 : text.toString().indexOf(separator, offset);
        if (separatorStart < 0) {
            end = text.length();
            offset = -1;
        } else {
            end = separatorStart;
            offset = separatorStart + separator.length();
        }
        // Trims matching characters from both ends, but never past each other, so a piece made
        // only of trimmed characters becomes "".
        while (start < end && trimmer.matches(text.charAt(start))) {
            start++;
        }
        while (end > start && trimmer.matches(text.charAt(end - 1))) {
            end--;
        }
        limit--;
        return text.subSequence(start, end).toString();
    }

    @Override
    public boolean hasNext() {
        // Computes the piece only once however often hasNext is called; null marks that no piece
        // is cached.
        if (next == null) {
            next = computeNext();
        }
        return next != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String piece = next;
        next = null;
        return piece;
    }
}
