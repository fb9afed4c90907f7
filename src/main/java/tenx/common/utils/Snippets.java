/*
 * Argument guards that throw IllegalArgumentException with the caller's message.
 */
package tenx.common.utils;

public class Snippets {

	public static void ThrowIfNull(Object value, String message) {
		if (value == null)
			throw new IllegalArgumentException(message);
	}

	/**
	 * A whitespace-only string passes, since only isEmpty is checked.
	 */
	public static void ThrowIfNullOrEmptyString(String value, String message) {
		if (value == null || value.isEmpty())
			throw new IllegalArgumentException(message);
	}
}
