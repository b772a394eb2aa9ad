package unnamed;

/** Identifies a media period: its period uid and its window sequence number. */
public final class MediaPeriodId {
    public final Object periodUid;
    public final long sequenceNumber;

    public MediaPeriodId(Object periodUid, long sequenceNumber) {
        this.periodUid = periodUid;
        this.sequenceNumber = sequenceNumber;
    }

    public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
        return periodUid != null && periodUid.equals(newPeriodUid) ? this : new MediaPeriodId(newPeriodUid, sequenceNumber);
    }
}
