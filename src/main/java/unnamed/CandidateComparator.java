/*
 * Sorts Candidate objects by ascending priority and breaks ties by comparing the string form of
 * their locations.
 */
package unnamed;

import java.util.Comparator;

/** Orders base URLs by priority, then by service location. */
public final class CandidateComparator implements Comparator {
    public final int kind;

    public CandidateComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Candidate a = (Candidate) first;
        Candidate b = (Candidate) second;
        int order = Integer.compare(a.priority, b.priority);
        // String.valueOf makes a null location compare as the text null instead of throwing.
        return order != 0 ? order : String.valueOf(a.location).compareTo(String.valueOf(b.location));
    }
}
