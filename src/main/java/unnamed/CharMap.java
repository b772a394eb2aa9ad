package unnamed;

import android.util.SparseArray;

/** A node of the emoji code point trie. */
public final class CharMap {
    public final SparseArray children;
    public GlyphEntry entry;

    public CharMap(int capacity) {
        this.children = new SparseArray(capacity);
    }

    /** Adds the entry under its code points start..end. */
    public void add(GlyphEntry entry, int start, int end) {
        int codepoint = entry.codepointAt(start);
        CharMap node = (CharMap) this.children.get(codepoint);
        if (node == null) {
            node = new CharMap(1);
            this.children.put(codepoint, node);
        }
        if (end > start) {
            node.add(entry, start + 1, end);
        } else {
            node.entry = entry;
        }
    }
}
