package unnamed;

/** A channel result: the element was not taken (buffer full). Failure is the closed case. */
public class Closed {
    public static final Closed FAILED = new Closed();
}
