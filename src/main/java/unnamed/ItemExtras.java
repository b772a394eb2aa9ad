package unnamed;

import org.json.JSONObject;

/** Editing state given with an autofill configuration. */
public final class ItemExtras {
    public final JSONObject json;

    public ItemExtras(JSONObject json) {
        this.json = json;
    }

    public static ItemExtras fromJson(JSONObject json) {
        return new ItemExtras(json);
    }
}
