package unnamed;

/** The DVB subtitle service: its composition page and ancillary page. */
public class SubtitleService {
    public final int subtitlePageId;
    public final int ancillaryPageId;

    public SubtitleService(int subtitlePageId, int ancillaryPageId) {
        this.subtitlePageId = subtitlePageId;
        this.ancillaryPageId = ancillaryPageId;
    }
}
