package unnamed;

// An activity whose values are made lazily.
public class ValueSource extends ActivityBase {
}
