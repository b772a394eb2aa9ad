/*
 * Subclasses supply a rank and a match test against another candidate, and the base reads the
 * track's format from its group once.
 */
package unnamed;

/** A track of a group, scored for selection. */
public abstract class CandidateBase {
    public final int rendererIndex;
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final ChannelConfig config;

    public CandidateBase(int rendererIndex, TrackGroupInfo group, int trackIndex) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        // trackIndex must be a valid index into group.formats, or this throws.
        this.config = group.formats[trackIndex];
    }

    public abstract int getRank();

    public abstract boolean matchesOther(CandidateBase other);
}
