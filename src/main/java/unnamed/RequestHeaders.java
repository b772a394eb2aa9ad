package unnamed;

import java.util.List;

/** The headers of an RTSP request or response. */
public final class RequestHeaders {
    public final HeaderMultimap values;

    public RequestHeaders(HeaderBuilder builder) {
        this.values = new HeaderMultimap(builder.values);
    }

    /** The last value of a header, or null. */
    public String get(String name) {
        List list = values.get(name);
        return list.isEmpty() ? null : (String) CollectionUtil.getLast(list);
    }
}
