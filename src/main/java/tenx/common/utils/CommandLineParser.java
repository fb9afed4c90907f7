/*
 * Turns each argument into a key and an optional value.
 */
package tenx.common.utils;

import java.util.HashMap;

public class CommandLineParser extends HashMap<String, String> {

	public CommandLineParser(String[] args) {
		for (String arg : args) {
			// Strips leading dashes and splits at the first equals sign only, so -config=a=b maps
			// config to a=b and -h maps h to null.
			String[] kv = arg.replaceFirst("^-+", "").split("=", 2);
			put(kv[0], kv.length > 1 ? kv[1] : null);
		}
	}

	public String getValue(String key) {
		return get(key);
	}
}
