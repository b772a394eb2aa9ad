package unnamed;

/** Builds the track candidates of one track group. */
public interface GroupFactory {
    FrozenArrayList buildGroups(int rendererIndex, TrackGroupInfo group, int[] formatSupport);
}
