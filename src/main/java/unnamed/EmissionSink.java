package unnamed;

/** Takes each new state a store publishes. */
public interface EmissionSink {
    void emit(Emission emission);
}
