/*
 * Scores an audio track for selection by whether its renderer supports the format, keeping the
 * parameters and context it was built with.
 */
package unnamed;

/** An audio track scored for selection; eligible when its format is supported. */
public final class AudioTrackCandidate extends CandidateBase {
    public final SelectionParameters params;
    public final int formatSupport;
    public final boolean hasMappedVideo;
    public final ScoreContext context;
    public final int mixedMimeTypeSupport;

    public AudioTrackCandidate(int rendererIndex, TrackGroupInfo group, int trackIndex, SelectionParameters params,
            int formatSupport, boolean hasMappedVideo, ScoreContext context, int mixedMimeTypeSupport) {
        super(rendererIndex, group, trackIndex);
        this.params = params;
        this.formatSupport = formatSupport;
        this.hasMappedVideo = hasMappedVideo;
        this.context = context;
        this.mixedMimeTypeSupport = mixedMimeTypeSupport;
    }

    @Override
    public int getRank() {
        // Rank 1 when the low 3 bits of formatSupport are 4, or 3 with allowExceedingCapabilities
        // set; e.g. 20 gives 4 and rank 1, while 19 gives 3 and rank 1 only if allowed.
        return BitFlags.isFormatSupported(formatSupport, params.allowExceedingCapabilities) ? 1 : 0;
    }

    @Override
    public boolean matchesOther(CandidateBase other) {
        // Reports no match for any other candidate.
        return false;
    }
}
