package unnamed;

/** Picker options: the most items the user may pick, or null. */
public class MaxLimit {
    public Long maxItems;

    public MaxLimit(Long maxItems) {
        this.maxItems = maxItems;
    }
}
