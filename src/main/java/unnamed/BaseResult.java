package unnamed;

/** Base of the result cases. */
public class BaseResult {
}
