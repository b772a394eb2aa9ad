package unnamed;

/** A range of text in another language. */
public class LocaleSpanRange extends SpanRange {
    public String languageTag;
}
