/*
 * Builds one AudioTrackCandidate for each track in a track group, all sharing a single
 * ScoreContext created per call.
 */
package unnamed;

public final class TrackGroupBuilder implements GroupFactory {
    public final ScoreUtil selector;
    public final SelectionParameters params;
    public final boolean hasMappedVideo;
    public final int[] mixedMimeTypeSupports;

    public TrackGroupBuilder(ScoreUtil selector, SelectionParameters params, boolean hasMappedVideo, int[] mixedMimeTypeSupports) {
        this.selector = selector;
        this.params = params;
        this.hasMappedVideo = hasMappedVideo;
        this.mixedMimeTypeSupports = mixedMimeTypeSupports;
    }

    @Override
    public final FrozenArrayList buildGroups(int rendererIndex, TrackGroupInfo group, int[] formatSupport) {
        ScoreContext context = new ScoreContext(this.selector, this.params);
        // rendererIndex picks this renderer's entry, so the array must have an entry at that
        // index.
        int mixedMimeTypeSupport = this.mixedMimeTypeSupports[rendererIndex];
        FrozenListBuilder builder = FrozenList.builder();
        // formatSupport needs at least group.length entries. For example, a group of 3 tracks
        // yields candidates for tracks 0, 1 and 2 in that order, each with its own support value.
        for (int track = 0; track < group.length; track++) {
            int support = formatSupport[track];
            builder.add(new AudioTrackCandidate(rendererIndex, group, track, this.params, support, this.hasMappedVideo, context, mixedMimeTypeSupport));
        }
        return builder.build();
    }
}
