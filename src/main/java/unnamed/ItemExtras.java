/*
 * Holds an editing state's text, selection range and composing range, built from JSON by fromJson.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import org.json.JSONException;
import org.json.JSONObject;

/** Editing state given with an autofill configuration: text, selection and composing range. */
public final class ItemExtras {
    public final String text;
    public final int selectionStart;
    public final int selectionEnd;
    public final int composingStart;
    public final int composingEnd;

    public ItemExtras(String text, int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
        this.text = text;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.composingStart = composingStart;
        this.composingEnd = composingEnd;
    }

    /**
     * Reads one string and four ints, in constructor order, from keys produced by
     * Habb89b46._se_v1. A missing key, or a value getInt cannot coerce, throws JSONException, so
     * no field falls back to a default.
     */
    public static ItemExtras fromJson(JSONObject json) throws JSONException {
        return new ItemExtras(json.getString(Habb89b46._se_v1("").intern()),
                json.getInt(Habb89b46._se_v1("").intern()), json.getInt(Habb89b46._se_v1("").intern()),
                json.getInt(Habb89b46._se_v1("").intern()), json.getInt(Habb89b46._se_v1("").intern()));
    }
}
