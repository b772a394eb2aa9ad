/*
 * Turns a JSON object into an ItemConfig, a holder of public final fields, and does so recursively
 * so that every object in a child array becomes a nested ItemConfig. The single entry point,
 * fromJson, reads each key through Habb89b46._se_v1, maps a type name to a small integer code, and
 * gathers tags, locales and boolean flags. It then matches a kind label and a rule label against
 * fixed lists. Only once both labels match does it build the ItemRule, an optional Dispatcher
 * whose values are remapped on API 26 and above, and the result. Every failure, checked or not,
 * leaves through sneakyThrow as the original throwable, so callers see no declared exceptions.
 */
package unnamed;

import android.os.Build;

import apkmanager.stringen.v1.Habb89b46;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain data holder: every field is public and final and is set once by the constructor, so a
 * built instance never changes its references, though the arrays it holds can still be written to
 * by anyone who has them.
 */
public final class ItemConfig {
    /**
     * All five are filled by fromJson with optBoolean; enabledByDefault defaults to true when its
     * key is missing or unreadable, and the other four default to false.
     */
    public final boolean optionalFlag, enabledByDefault, expanded, showInMenu, exclusive;
    /**
     * The value from ConfigUtil.ordinals(4) whose label equalled the kind name in the JSON;
     * fromJson never builds an instance without such a match.
     */
    public final int kind;
    /**
     * Built by fromJson from the nested rule object, carrying the matched rule value and two flags
     * that default to false.
     */
    public final ItemRule rule;
    /**
     * When built by fromJson this is in the range 0 to 7, where 0 means the type name matched none
     * of the eight recognised names.
     */
    public final Integer typeCode;
    /**
     * Null when the text key is absent or JSON null.
     */
    public final String text;
    /**
     * Null when the details key is absent or JSON null; otherwise holds the name, the remapped
     * values, an optional second name and the extras.
     */
    public final Dispatcher details;
    /**
     * Never null when built by fromJson: an absent tag list yields a zero-length array.
     */
    public final String[] tags;
    /**
     * Null when the child key is absent or JSON null, while an empty JSON array gives a
     * zero-length array, so callers must handle both cases.
     */
    public final ItemConfig[] children;
    /**
     * Null when the locale key is absent or JSON null; otherwise one Locale per language tag, in
     * JSON order.
     */
    public final Locale[] locales;

    /**
     * Stores every argument as given, with no checks or copies, so arrays passed in stay shared
     * with the caller and null is accepted for any reference.
     */
    public ItemConfig(boolean optionalFlag, boolean enabledByDefault, boolean expanded, boolean showInMenu, boolean exclusive, int kind, ItemRule rule, Integer typeCode, String text, Dispatcher details, String[] tags, ItemConfig[] children, Locale[] locales) {
        this.optionalFlag = optionalFlag;
        this.enabledByDefault = enabledByDefault;
        this.expanded = expanded;
        this.showInMenu = showInMenu;
        this.exclusive = exclusive;
        this.kind = kind;
        this.rule = rule;
        this.typeCode = typeCode;
        this.text = text;
        this.details = details;
        this.tags = tags;
        this.children = children;
        this.locales = locales;
    }

    /**
     * Parses one item, and its children depth first, in a fixed order: type name, children, type
     * code, tags, locales, flags, kind name, and then the rule and details inside the matching
     * kind. Because children are parsed before the kind is checked, a malformed child fails the
     * whole call before the parent's own kind or rule is examined, and the first error met is the
     * one thrown. Returns a new instance or throws; it never returns null.
     */
    public static ItemConfig fromJson(JSONObject json) {
        try {
            // Declared up front because both branches of the check below assign it: filled from
            // the child array or left null.
            ItemConfig[] children;
            // Assigned only when a details object is present, just before the Dispatcher is built
            // from it.
            ItemExtras extras;
            // getString throws JSONException when the key is missing, so an object without a type
            // name fails here, before any child is parsed.
            String typeName = json.getString(Habb89b46._se_v1("").intern());
            if (typeName == null) {
                throw new JSONException(Habb89b46._se_v1(""
                ).intern());
            }
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // leaves children null.
            if (!json.isNull(Habb89b46._se_v1(""
            ).intern())) {
                JSONArray childArray = json.getJSONArray(Habb89b46._se_v1(""
                ).intern());
                // Length is read once, so the array size and the loop bound agree.
                int length = childArray.length();
                children = new ItemConfig[length];
                for (int i = 0; i < length; i++) {
                    // Recursive call: each child goes through the full parse, so nesting depth is
                    // limited only by the stack. An exception in any child is rethrown by the
                    // child's own sneakyThrow, caught again below and passed on as the same
                    // object.
                    children[i] = fromJson(childArray.getJSONObject(i));
                }
            } else {
                children = null;
            }
            // Starts at 0 and keeps that value whenever the type name is not one of the eight
            // recognised names, so an unknown type is not an error.
            Integer typeCode = 0;
            int typeIndex;
            // Two-step lookup in the shape of a switch over strings: the hash code picks at most
            // one candidate name, then equals confirms it. A different string that shares a listed
            // hash falls to -1, the same as an unknown name.
            switch (typeName.hashCode()) {
                case -737377923:
                    typeIndex = typeName.equals(Habb89b46._se_v1(""
                    ).intern()) ? 0 : -1;
                    break;
                case -737089298:
                    typeIndex = typeName.equals(Habb89b46._se_v1(""
                    ).intern()) ? 1 : -1;
                    break;
                case -737080013:
                    typeIndex = typeName.equals(Habb89b46._se_v1(""
                    ).intern()) ? 2 : -1;
                    break;
                case -736940669:
                    typeIndex = typeName.equals(Habb89b46._se_v1(""
                    ).intern()) ? 3 : -1;
                    break;
                case 469250275:
                    typeIndex = typeName.equals(Habb89b46._se_v1(""
                    ).intern()) ? 4 : -1;
                    break;
                case 1241689507:
                    typeIndex = typeName.equals(Habb89b46._se_v1(""
                    ).intern()) ? 5 : -1;
                    break;
                case 1539450297:
                    typeIndex = typeName.equals(Habb89b46._se_v1(""
                    ).intern()) ? 6 : -1;
                    break;
                case 2110497650:
                    typeIndex = typeName.equals(Habb89b46._se_v1(""
                    ).intern()) ? 7 : -1;
                    break;
                default:
                    typeIndex = -1;
                    break;
            }
            // Maps the candidate index to the stored code. Worked example: a name confirmed as
            // index 3 gives typeCode 4 and index 0 gives 6, while indexes 2 and 6 share code 1, so
            // those two names are indistinguishable in the result.
            switch (typeIndex) {
                case 0:
                    typeCode = 6;
                    break;
                case 1:
                    typeCode = 5;
                    break;
                case 2:
                case 6:
                    typeCode = 1;
                    break;
                case 3:
                    typeCode = 4;
                    break;
                case 4:
                    typeCode = 3;
                    break;
                case 5:
                    typeCode = 2;
                    break;
                case 7:
                    typeCode = 7;
                    break;
                // Index -1 lands here and leaves typeCode at 0.
                default:
                    break;
            }
            // Raw list of tag strings; it is collected now but turned into an array only after the
            // kind and rule have both matched.
            ArrayList tagList = new ArrayList();
            // A missing or null tag key leaves tagArray null rather than failing, so tags are
            // optional.
            JSONArray tagArray = json.isNull(Habb89b46._se_v1(""
            ).intern()) ? null : json.getJSONArray(Habb89b46._se_v1(""
            ).intern());
            if (tagArray != null) {
                for (int i = 0; i < tagArray.length(); i++) {
                    // optString converts an entry that is not a string to its text form instead of
                    // throwing, so numbers or booleans in the list end up as strings.
                    tagList.add(tagArray.optString(i));
                }
            }
            // Declared here because both branches of the check below assign it.
            Locale[] locales;
            if (!json.isNull(Habb89b46._se_v1(""
            ).intern())) {
                JSONArray localeArray = json.getJSONArray(Habb89b46._se_v1(""
                ).intern());
                // Sized to the JSON list, so an empty list gives a zero-length array, distinct
                // from the null used when the key is absent.
                locales = new Locale[localeArray.length()];
                for (int i = 0; i < localeArray.length(); i++) {
                    // forLanguageTag does not throw on an ill-formed tag; it keeps what it can
                    // parse, so a bad entry still yields a Locale rather than an error.
                    locales[i] = Locale.forLanguageTag(localeArray.optString(i));
                }
            } else {
                locales = null;
            }
            // The one-argument optBoolean yields false for a missing key or for a value it cannot
            // read as a boolean.
            boolean optionalFlag = json.optBoolean(Habb89b46._se_v1(""
            ).intern());
            // The only flag whose default is true, so an item counts as enabled unless the JSON
            // turns it off.
            boolean enabledByDefault = json.optBoolean(Habb89b46._se_v1(""
            ).intern(), true);
            // This flag and the two after it share the false default of the one-argument
            // optBoolean.
            boolean expanded = json.optBoolean(Habb89b46._se_v1(""
            ).intern());
            boolean showInMenu = json.optBoolean(Habb89b46._se_v1(""
            ).intern());
            boolean exclusive = json.optBoolean(Habb89b46._se_v1(""
            ).intern());
            // Required: a missing kind name throws JSONException here, after children, tags and
            // locales have already been parsed.
            String kindName = json.getString(Habb89b46._se_v1(""
            ).intern());
            // Candidate kinds come from ConfigUtil.ordinals(4); only the values 1 to 4 have labels
            // below, and the first candidate whose label equals kindName is used.
            int[] kinds = ConfigUtil.ordinals(4);
            int kindCount = kinds.length;
            int kindIndex = 0;
            // Linear search that ends either inside the matching branch, which returns or throws,
            // or by running past the last candidate, which leads to the throw for an unknown kind.
            while (true) {
                if (kindIndex >= kindCount) {
                    break;
                }
                int kind = kinds[kindIndex];
                // Each kind value picks its label; intern gives the pooled copy, but the test
                // below uses equals, so matching does not depend on interning.
                String kindLabel = (kind == 1 ? Habb89b46._se_v1(""
                ) : kind == 2 ? Habb89b46._se_v1(""
                ) : kind == 3 ? Habb89b46._se_v1(""
                ) : kind == 4 ? Habb89b46._se_v1(""
                ) : null).intern();
                // On a mismatch only the index moves on; on a match the else branch either returns
                // an instance or throws, so no candidate after a match is ever examined.
                if (!kindLabel.equals(kindName)) {
                    kindIndex++;
                } else {
                    // Once the kind matches, the rule object is required; getJSONObject throws
                    // JSONException when it is missing or is not an object.
                    JSONObject ruleJson = json.getJSONObject(Habb89b46._se_v1(""
                    ).intern());
                    // The rule name is required inside the rule object and is compared against the
                    // rule labels below.
                    String ruleName = ruleJson.getString(Habb89b46._se_v1(""
                    ).intern());
                    // Same search as for kinds but over ConfigUtil.ordinals(13), with labels for
                    // rule values 1 to 13; the first equal label wins and the method returns from
                    // inside this loop.
                    for (int ruleKind : ConfigUtil.ordinals(13)) {
                        String ruleLabel = (ruleKind == 1 ? Habb89b46._se_v1(""
                        ) : ruleKind == 2 ? Habb89b46._se_v1(""
                        ) : ruleKind == 3 ? Habb89b46._se_v1(""
                        ) : ruleKind == 4 ? Habb89b46._se_v1(""
                        ) : ruleKind == 5 ? Habb89b46._se_v1(""
                        ) : ruleKind == 6 ? Habb89b46._se_v1(""
                        ) : ruleKind == 7 ? Habb89b46._se_v1(""
                        ) : ruleKind == 8 ? Habb89b46._se_v1(""
                        ) : ruleKind == 9 ? Habb89b46._se_v1(""
                        ) : ruleKind == 10 ? Habb89b46._se_v1(""
                        ) : ruleKind == 11 ? Habb89b46._se_v1(""
                        ) : ruleKind == 12 ? Habb89b46._se_v1(""
                        ) : ruleKind == 13 ? Habb89b46._se_v1(""
                        ) : null).intern();
                        // Worked example: if ruleName equals the label for value 5, ruleKind 5 is
                        // stored in the new ItemRule and no later candidate is compared.
                        if (ruleLabel.equals(ruleName)) {
                            // Both rule flags are optional and fall back to false when absent or
                            // unreadable.
                            boolean primaryFlag = ruleJson.optBoolean(Habb89b46._se_v1(""
                            ).intern(), false);
                            boolean secondaryFlag = ruleJson.optBoolean(Habb89b46._se_v1(""
                            ).intern(), false);
                            // ItemRule is built with the argument 0 and its fields are then set
                            // directly, so type always ends up as the matched rule value.
                            ItemRule itemRule = new ItemRule(0);
                            itemRule.type = ruleKind;
                            itemRule.primaryFlag = primaryFlag;
                            itemRule.secondaryFlag = secondaryFlag;
                            // Text is optional: isNull covers both a missing key and JSON null,
                            // and getString is called only when a value exists.
                            String text = json.isNull(Habb89b46._se_v1(""
                            ).intern()) ? null : json.getString(Habb89b46._se_v1(""
                            ).intern());
                            // Stays null unless a details object is present, and is then passed as
                            // null to the constructor.
                            Dispatcher details = null;
                            // The details object is optional as a whole, but once present its
                            // inner keys are checked strictly.
                            if (!json.isNull(Habb89b46._se_v1(""
                            ).intern())) {
                                JSONObject detailsJson = json.getJSONObject(Habb89b46._se_v1(""
                                ).intern());
                                // Inside the details object the name, the value array and the
                                // extras object are required, each throwing JSONException when
                                // missing; only the second name is optional.
                                String name = detailsJson.getString(Habb89b46._se_v1(""
                                ).intern());
                                JSONArray valueArray = detailsJson.getJSONArray(Habb89b46._se_v1(""
                                ).intern());
                                // Null when absent or JSON null, otherwise read as a string.
                                String optionalName = detailsJson.isNull(Habb89b46._se_v1(""
                                ).intern()) ? null : detailsJson.getString(Habb89b46._se_v1(""
                                ).intern());
                                // The extras object is fetched before the values are processed, so
                                // a missing extras object fails before any remapping happens.
                                JSONObject extrasJson = detailsJson.getJSONObject(Habb89b46._se_v1(""
                                ).intern());
                                // One slot per JSON entry, filled in order, so values keeps the
                                // JSON array's length and positions.
                                String[] values = new String[valueArray.length()];
                                for (int i = 0; i < valueArray.length(); i++) {
                                    // The text read here is stored unchanged unless the remapping
                                    // below replaces it.
                                    String value = valueArray.getString(i);
                                    // On API 26+ known values are replaced by their mapped form
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // Holds the position of the matched known value, 0 to 35,
                                        // or 65535 when nothing matched; 65535 is the largest
                                        // value a char can hold, so it cannot clash with a real
                                        // position.
                                        char match;
                                        // The hash code picks at most one candidate among 36 known
                                        // strings and equals confirms it; a different string that
                                        // shares a listed hash gets 65535, the same as an unknown
                                        // string.
                                        switch (value.hashCode()) {
                                            case -2058889126:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 0;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -1917283616:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 1;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -1844815832:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 2;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -1825589953:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 3;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -1821235109:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 4;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -1757573738:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 5;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -1682373820:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 6;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -1658955742:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 7;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -1567118045:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    // From here on the positions 8 to 31 are partly
                                                    // written as char literals; '\b', '\t', '\n', '\f'
                                                    // and '\r' are simply the numbers 8, 9, 10, 12 and
                                                    // 13.
                                                    match = '\b';
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -1476752575:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = '\t';
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -1413737489:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = '\n';
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -1377792129:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 11;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -1249512767:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = '\f';
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -1186060294:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = '\r';
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -1151034798:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 14;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -835992323:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 15;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -818219584:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 16;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -747304516:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 17;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -613980922:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 18;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -613352043:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 19;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -549230602:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 20;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case -265713450:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 21;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case 3373707:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 22;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case 96619420:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 23;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case 253202685:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 24;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case 588174851:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 25;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case 798554127:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 26;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case 892233837:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 27;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case 991032982:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 28;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case 1069376125:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 29;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case 1216985755:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 30;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case 1469046696:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = 31;
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case 1662667945:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    // ' ', '!', '"' and '#' in this and the next three
                                                    // cases are the positions 32 to 35.
                                                    match = ' ';
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case 1921869058:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = '!';
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case 2011152728:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = '\"';
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            case 2011773919:
                                                if (value.equals(Habb89b46._se_v1(""
                                                ).intern())) {
                                                    match = '#';
                                                    break;
                                                }
                                                match = 65535;
                                                break;
                                            // Any value whose hash is not listed keeps 65535 and
                                            // passes through the next switch unchanged.
                                            default:
                                                match = 65535;
                                                break;
                                        }
                                        // Replaces the value with the entry for its position.
                                        // Worked example: a value confirmed at position 8, written
                                        // '\b', is swapped for the string in case '\b', while
                                        // 65535 matches no case, so the text read from JSON stays.
                                        switch (match) {
                                            case 0:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 1:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 2:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 3:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 4:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 5:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 6:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 7:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case '\b':
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case '\t':
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case '\n':
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 11:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case '\f':
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case '\r':
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 14:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 15:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 16:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 17:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 18:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 19:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 20:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 21:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 22:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 23:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 24:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 25:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 26:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 27:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 28:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 29:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 30:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case 31:
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case ' ':
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case '!':
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case '\"':
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                            case '#':
                                                value = Habb89b46._se_v1(""
                                                ).intern();
                                                break;
                                        }
                                    }
                                    // On devices below API 26 the whole remapping is skipped and
                                    // the text read from JSON is stored as is.
                                    values[i] = value;
                                }
                                // ItemExtras.fromJson parses the required extras object; anything
                                // it throws leaves through the catch below like any other failure.
                                extras = ItemExtras.fromJson(extrasJson);
                                // Built only after every value has been processed, so details
                                // holds the fully remapped array.
                                details = new Dispatcher(name, values, optionalName, extras);
                            }
                            // toArray fills the buffer when it is large enough, and this one is
                            // sized exactly, so tags is that same buffer; with no tags it is a
                            // zero-length array rather than null.
                            String[] tagBuffer = new String[tagList.size()];
                            String[] tags = (String[]) tagList.toArray(tagBuffer);
                            // The sole return point, reached only after both the kind and the rule
                            // matched, so every returned instance has a labelled kind and a rule.
                            return new ItemConfig(optionalFlag, enabledByDefault, expanded, showInMenu, exclusive, kind, itemRule, typeCode, text, details, tags, children, locales);
                        }
                    }
                    // Reached when the kind matched but no rule label equalled ruleName; the
                    // message joins a string from Habb89b46._se_v1 with the unmatched name, and no
                    // other kind is tried.
                    throw new NoSuchFieldException(ConfigUtil.concat(Habb89b46._se_v1(""
                    ).intern(), ruleName));
                }
            }
            // Reached when no kind label equalled kindName; the message carries the unknown name
            // the same way.
            throw new NoSuchFieldException(ConfigUtil.concat(Habb89b46._se_v1(""
            ).intern(), kindName));
        } catch (Throwable thrown) {
            // Catches everything, including the NoSuchFieldException above, JSON errors and
            // failures from children or extras, and rethrows the same object without wrapping; the
            // throw keyword is there only so the compiler sees that the method ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so no ClassCastException occurs and the
        // throwable reaches callers as is. At the call site T is inferred as an unchecked type, so
        // checked exceptions need no throws clause. The method never returns normally.
        throw (T) thrown;
    }
}
