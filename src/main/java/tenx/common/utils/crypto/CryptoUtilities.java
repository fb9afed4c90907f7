/*
 * Copies JVM system properties whose names start with crypto. into a new Properties set, keeping
 * their full names.
 */
package tenx.common.utils.crypto;

import java.util.Properties;

public class CryptoUtilities {

	public static Properties getCryptoProperties() {
		Properties crypto = new Properties();
		System.getProperties().forEach((k, v) -> {
			if (k.toString().startsWith("crypto."))
				crypto.put(k, v);
		});
		return crypto;
	}
}
