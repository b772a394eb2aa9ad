/*
 * An immutable value holder. The constructor stores its six arguments as given, without
 * validation, so null or empty values pass through unchanged.
 */
package unnamed;

import java.util.List;

/** A downloadable-font request: provider authority and package, query, certificates. */
public class ProviderDescriptor {
    public final String authority;
    public final String packageName;
    public final String query;
    public final List certificates;
    public final String systemFontFamily;
    public final String variationSettings;

    public ProviderDescriptor(String authority, String packageName, String query, List certificates,
                              String systemFontFamily, String variationSettings) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        // The list reference is kept, not copied, so later changes to the caller's list show
        // through.
        this.certificates = certificates;
        this.systemFontFamily = systemFontFamily;
        this.variationSettings = variationSettings;
    }
}
