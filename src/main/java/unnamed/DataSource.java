package unnamed;

/** Where a queried value comes from. */
public class DataSource {
}
