/*
 * Lets listeners be registered for configuration changes and removed again.
 */
package unnamed;

public interface ConfigurationProvider {
    void addOnConfigurationChangedListener(ConfigChangeListener listener);

    void removeOnConfigurationChangedListener(ConfigChangeListener listener);
}
