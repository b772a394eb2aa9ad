package unnamed;

import java.util.AbstractList;

/** Base of the read-only lists: every change throws UnsupportedOperationException. */
public abstract class ListBase extends AbstractList {
}
