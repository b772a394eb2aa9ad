package unnamed;

public final class ValueHolder implements ValueProvider2 {
    public final Object value;
    public ConfigValue source;

    public ValueHolder(Object value, RequestContext request) {
        this.value = value;
        this.source = request.config;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final ConfigValue getProvider() {
        return this.source;
    }
}
