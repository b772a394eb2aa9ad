package unnamed;

import java.util.List;

/** A font family served by a provider: its requests, fetch strategy, timeout and system font name. */
public class ProviderConfig extends ParsedProvider {
    public final List requests;
    public final int fetchStrategy;
    public final int timeout;
    public final String systemFontFamily;

    public ProviderConfig(List requests, int fetchStrategy, int timeout, String systemFontFamily) {
        this.requests = requests;
        this.fetchStrategy = fetchStrategy;
        this.timeout = timeout;
        this.systemFontFamily = systemFontFamily;
    }
}
