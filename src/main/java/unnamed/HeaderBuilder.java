package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Merged: kind 0 collects the headers of an RTSP request (names in order, each with its values), starting with
 * the sequence number, user agent and session; kind 1 is a splitter's strategy, splitting on a separator.
 */
public final class HeaderBuilder {
    public final int kind;
    public final LinkedHashMap values;
    public final String separator;

    public HeaderBuilder(int cseq, String userAgent, String sessionId) {
        this.kind = 0;
        this.values = new LinkedHashMap();
        this.separator = null;
        add(Habb89b46._se_v1("").intern(), String.valueOf(cseq));
        add(Habb89b46._se_v1("").intern(), userAgent);
        if (sessionId != null) {
            add(Habb89b46._se_v1("").intern(), sessionId);
        }
    }

    public HeaderBuilder(String separator) {
        this.kind = 1;
        this.values = null;
        this.separator = separator;
    }

    public void add(String name, String value) {
        ArrayList list = (ArrayList) values.get(name);
        if (list == null) {
            list = new ArrayList();
            values.put(name, list);
        }
        list.add(value);
    }
}
