package unnamed;

/** The input an Ogg seeker reads pages from. */
public interface ExtractorInput {
}
