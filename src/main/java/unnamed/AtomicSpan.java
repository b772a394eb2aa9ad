package unnamed;

/** A span that is deleted as a whole (an emoji), never in part. */
public class AtomicSpan {
}
