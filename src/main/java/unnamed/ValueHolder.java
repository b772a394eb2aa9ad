/*
 * Pairs a fixed value with the timeline read from a RequestContext at construction; later
 * reassignment of the request's timeline is not reflected.
 */
package unnamed;

public final class ValueHolder implements ValueProvider2 {
    public final Object value;
    public ConfigValue timeline;

    public ValueHolder(Object value, RequestContext request) {
        this.value = value;
        this.timeline = request.timeline;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final ConfigValue getTimeline() {
        return this.timeline;
    }
}
