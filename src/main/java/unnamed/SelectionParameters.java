/*
 * Holds the preferred languages, the preferred roles, and whether tracks beyond the device's
 * capabilities may be selected. All are set once in the constructor.
 */
package unnamed;

/** Track selection parameters. */
public final class SelectionParameters {
    public final ParcelList preferredLanguages;
    public final ParcelList preferredRoles;
    public final boolean allowExceedingCapabilities;

    public SelectionParameters(ParcelList preferredLanguages, ParcelList preferredRoles, boolean allowExceedingCapabilities) {
        this.preferredLanguages = preferredLanguages;
        this.preferredRoles = preferredRoles;
        this.allowExceedingCapabilities = allowExceedingCapabilities;
    }
}
