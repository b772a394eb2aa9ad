package unnamed;

/** An entry of a media Notice (metadata). */
public interface Coordinate {
}
