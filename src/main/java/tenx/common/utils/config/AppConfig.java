/*
 * Holds process-wide static settings: a config directory path, an application name and one
 * Properties set, which lock protects from being replaced.
 */
package tenx.common.utils.config;

import java.util.Properties;

public class AppConfig {

	private static String configPath;
	private static String applicationName;
	private static Properties properties = new Properties();
	private static boolean locked;

	public static void setConfigPath(String path) {
		configPath = path;
	}

	public static String getConfigPath() {
		return configPath;
	}

	public static void setApplicationName(String name) {
		applicationName = name;
	}

	/**
	 * Replaces the whole set rather than merging into it; throws IllegalStateException once lock
	 * has been called.
	 */
	public static void set(Properties props) {
		if (locked)
			throw new IllegalStateException("AppConfig is locked");
		properties = props;
	}

	public static void lock() {
		locked = true;
	}

	public static boolean contains(String key) {
		return properties.containsKey(key);
	}

	/**
	 * Returns null when the key is absent.
	 */
	public static String getString(String key) {
		return properties.getProperty(key);
	}
}
