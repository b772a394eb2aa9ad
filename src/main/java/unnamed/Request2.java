package unnamed;

/** A request, as made by a RequestFactory. */
public interface Request2 {
}
