package unnamed;

/** Base of the splice commands of a SCTE-35 message. */
public abstract class AbstractRange {
}
