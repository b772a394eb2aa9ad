package unnamed;

import apkmanager.stringen.v1.Habb89b46;

public final class ProviderVersions {
    // The version of the vendor sidecar library, null when there is none.
    public static Version current() {
        try {
            String name = (String) Class.forName(Habb89b46._se_v1("").intern())
                    .getMethod(Habb89b46._se_v1("").intern()).invoke(null);
            String[] parts = name.split("\\.");
            return new Version(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (Throwable e) {
            return null;
        }
    }
}
