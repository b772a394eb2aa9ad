package unnamed;

/** A scope's job: completeWith(result) completes it and returns its state (ResourceBase.PENDING while children run). */
public interface ScopedJob {
    Object completeWith(Object result);
}
