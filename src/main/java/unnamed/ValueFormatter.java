package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.util.ArrayList;

/** RTSP method names and message lines. */
public final class ValueFormatter {
    // the name of an RTSP method number (the names are hidden)
    public static String format(int method) {
        return Habb89b46._se_v1("").intern();
    }

    // the lines of a request: the request line (method, URI, hidden version), the headers, an empty line, the body
    public static ConfigConstants format(Request request) {
        ArrayList lines = new ArrayList();
        lines.add(format(request.method) + " " + request.uri + " " + Habb89b46._se_v1("").intern());
        for (Object name : request.headers.values.map.keySet()) {
            for (Object value : request.headers.values.get((String) name)) {
                lines.add(name + ": " + value);
            }
        }
        lines.add("");
        lines.add(request.body);
        return new ConfigConstants(lines.toArray(), lines.size());
    }
}
