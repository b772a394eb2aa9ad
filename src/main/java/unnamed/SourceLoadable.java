package unnamed;

/** A loadable of a media source. */
public interface SourceLoadable extends Loadable {
}
