package unnamed;

/** Where a container reader puts the position it wants to read from next. */
public final class SampleOutput {
}
