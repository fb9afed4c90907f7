/*
 * Merges the crypto properties with each named file, resolved against AppConfig's config path,
 * into one Properties set.
 */
package tenx.common.utils.config;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class ConfigManager {

	private final Properties properties = new Properties();

	public ConfigManager(String appName, Properties cryptoProperties, String[] configFiles) throws Exception {
		properties.putAll(cryptoProperties);
		// Files load in array order, so a later file overrides keys from earlier files and from
		// the crypto properties.
		for (String name : configFiles) {
			// AppConfig.setConfigPath must have been called first.
			try (Reader in = Files.newBufferedReader(Path.of(AppConfig.getConfigPath()).resolve(name))) {
				properties.load(in);
			}
		}
	}

	public Properties getProperties() {
		return properties;
	}
}
