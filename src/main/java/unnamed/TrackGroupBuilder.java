package unnamed;

public final class TrackGroupBuilder implements GroupFactory {
    public final ScoreUtil mapper;
    public final SelectionParameters groupInfo;
    public final boolean flag;
    public final int[] indices;

    public TrackGroupBuilder(ScoreUtil scoreUtil, SelectionParameters selectionParameters, boolean flag, int[] indices) {
        this.mapper = scoreUtil;
        this.groupInfo = selectionParameters;
        this.flag = flag;
        this.indices = indices;
    }

    @Override
    public final FrozenArrayList buildGroups(int groupIndex, TrackGroupInfo group, int[] supports) {
        ScoreUtil scoreUtil = this.mapper;
        ScoreContext context = new ScoreContext(scoreUtil, this.groupInfo);
        int offset = this.indices[groupIndex];
        FrozenListBuilder builder = FrozenList.builder();
        for (int track = 0; track < group.length; track++) {
            int support = supports[track];
            SelectionParameters selectionParameters = this.groupInfo;
            builder.add(new AudioTrackCandidate(groupIndex, group, track, selectionParameters, support, this.flag, context, offset));
        }
        return builder.build();
    }
}
