package unnamed;

/** A base URL: its address, the service location it belongs to, and its priority and weight. */
public final class Candidate {
    public final String uri;
    public final Object location;
    public final int priority;
    public final int weight;

    public Candidate(String uri, Object location, int priority, int weight) {
        this.uri = uri;
        this.location = location;
        this.priority = priority;
        this.weight = weight;
    }
}
