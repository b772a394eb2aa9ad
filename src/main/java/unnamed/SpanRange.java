package unnamed;

/** A range of text with a span type. */
public class SpanRange {
    public Object type;
    public int start;
    public int end;
}
