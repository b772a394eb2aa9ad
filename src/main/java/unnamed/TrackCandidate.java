/*
 * Computes every field the ordering needs in the constructor, from the track config, the selection
 * parameters and the two optional strings. rank decides whether the track is eligible at all.
 * compareWith chains the fields into one ordering, and compareTo delegates to it.
 */
package unnamed;

/**
 * Scores a track against {@link SelectionParameters}; instances are comparable by that score.
 */
public final class TrackCandidate extends CandidateBase implements Comparable {

    public final boolean withinCapabilities;
    public final boolean flagDefault;
    public final boolean flagForced;
    public final boolean flagEnabled;
    public final int selectionScore;
    public final int labelScore;
    public final int roleFlagsScore;
    public final int matchIndex;
    public final int matchScore;
    public final int rank;

    public TrackCandidate(
            int rendererIndex,
            TrackGroupInfo group,
            int trackIndex,
            SelectionParameters params,
            int formatSupport,
            String language,
            String role) {
        super(rendererIndex, group, trackIndex);
        // Checked without permission to exceed capabilities. The rank computation below re-checks
        // using the parameters' own setting.
        withinCapabilities = BitFlags.isFormatSupported(formatSupport, false);
        int selectionFlags = this.config.selectionFlags;
        ParcelList preferredLanguages = params.preferredLanguages;
        flagDefault = (selectionFlags & 1) != 0;
        flagForced = (selectionFlags & 2) != 0;
        ParcelList preferredLanguageValues;
        // A non-null role string replaces the preferred list entirely. With neither a role nor a
        // preferred list, a one-entry list is used so the scoring loop still runs once.
        if (role != null) {
            preferredLanguageValues = ParcelList.of(role);
        } else if (preferredLanguages.isEmpty()) {
            preferredLanguageValues = ParcelList.of("");
        } else {
            preferredLanguageValues = preferredLanguages;
        }
        int bestMatchIndex = Integer.MAX_VALUE;
        int bestMatchScore = 0;
        // Stops at the first entry that scores above zero. For a list [a, b, c] where only b and c
        // score, matchIndex becomes 1 and matchScore becomes b's score. With no match, the index
        // stays Integer.MAX_VALUE and the score stays 0.
        for (int i = 0; i < preferredLanguageValues.size(); i++) {
            int score = ScoreUtil.languageScore(this.config, (String) preferredLanguageValues.get(i), false);
            if (score > 0) {
                bestMatchIndex = i;
                bestMatchScore = score;
                break;
            }
        }
        matchIndex = bestMatchIndex;
        matchScore = bestMatchScore;
        // 1088 is 0x440, the same bits that flagEnabled tests.
        int preferredRoleFlags = role != null ? 1088 : 0;
        int roleFlags = this.config.roleFlags;
        ScoreOrdering defaultOrder = ScoreUtil.DEFAULT_ORDER;
        int roleFlagsMatch;
        // An exact non-zero match scores Integer.MAX_VALUE, above any partial match. Otherwise the
        // score counts shared bits; for example, roleFlags 0x40 against 0x440 gives 1. When role
        // is null this is always 0.
        if (roleFlags != 0 && roleFlags == preferredRoleFlags) {
            roleFlagsMatch = Integer.MAX_VALUE;
        } else {
            roleFlagsMatch = Integer.bitCount(preferredRoleFlags & roleFlags);
        }
        roleFlagsScore = roleFlagsMatch;
        flagEnabled = (this.config.roleFlags & 0x440) != 0;
        selectionScore = ScoreUtil.preferenceScore(this.config, params.preferredRoles);
        boolean isUndeterminedLanguage = ScoreUtil.normalizeLanguage(language) == null;
        labelScore = ScoreUtil.languageScore(this.config, language, isUndeterminedLanguage);
        // The track is acceptable if any of these holds: a listed value matched; no list was given
        // and it has role overlap or a selectionScore below Integer.MAX_VALUE; it is flagged
        // default; or it is flagged forced with a positive labelScore.
        boolean isPreferredLanguageScored =
                bestMatchScore > 0 || (preferredLanguages.isEmpty() && roleFlagsScore > 0);
        boolean isUsableOrBetterThanRequested =
                isPreferredLanguageScored
                        || (preferredLanguages.isEmpty() && selectionScore != Integer.MAX_VALUE)
                        || (flagDefault || (flagForced && labelScore > 0));
        // rank is 1 only when the format is supported under the parameters' exceed-capabilities
        // setting and the acceptability test holds; otherwise it is 0.
        rank =
                BitFlags.isFormatSupported(formatSupport, params.allowExceedingCapabilities)
                        && isUsableOrBetterThanRequested ? 1 : 0;
    }

    @Override
    public final int getRank() {
        return rank;
    }

    @Override
    public final boolean matchesOther(CandidateBase candidate) {
        TrackCandidate otherCandidate = (TrackCandidate) candidate;
        return false;
    }

    public final int compareWith(TrackCandidate other) {
        ComparisonResult result =
                ComparisonResult.START.compareFalseFirst(this.withinCapabilities, other.withinCapabilities);
        // The first difference decides, in this order: capability support, matchIndex (reversed
        // order), matchScore, roleFlagsScore, selectionScore (reversed), the default flag, the
        // forced flag and labelScore. The forced flag uses reversed order when a value matched and
        // natural order otherwise.
        result =
                result
                        .compareWithOrder(matchIndex, other.matchIndex, SortOrder.REVERSED)
                        .compareInts(matchScore, other.matchScore)
                        .compareInts(roleFlagsScore, other.roleFlagsScore)
                        .compareWithOrder(selectionScore, other.selectionScore, SortOrder.REVERSED)
                        .compareFalseFirst(flagDefault, other.flagDefault)
                        .compareWithOrder(flagForced, other.flagForced,
                                matchScore != 0 ? SortOrder.REVERSED : SortOrder.NATURAL)
                        .compareInts(labelScore, other.labelScore);
        // The enabled flag is used as a tie-break only when roleFlagsScore is zero, which is
        // always the case when no role string was given.
        if (roleFlagsScore == 0) {
            result = result.compareTrueFirst(flagEnabled, other.flagEnabled);
        }
        return result.result();
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException for any argument that is not a TrackCandidate.
        return compareWith((TrackCandidate) other);
    }
}
