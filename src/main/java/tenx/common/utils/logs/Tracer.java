/*
 * Maps keys to SLF4J loggers and can initialize log4j from an XML file.
 */
package tenx.common.utils.logs;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.core.config.Configurator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Tracer {

	private static final Map<String, Logger> loggers = new HashMap<>();

	public static void setContext(String pathToLog4jXml) {
		Configurator.initialize(null, pathToLog4jXml);
	}

	public static void putLogger(Logger logger) {
		loggers.put(logger.getName(), logger);
	}

	/**
	 * Registers the logger named loggerName under an alias key, so getLogger(key) returns it.
	 */
	public static void putBreadCrumbLogger(String loggerName, String key) {
		loggers.put(key, LoggerFactory.getLogger(loggerName));
	}

	public static Logger getLogger(String key) {
		// A key that was never registered falls back to the tenx.logging.Default logger.
		return loggers.getOrDefault(key, LoggerFactory.getLogger("tenx.logging.Default"));
	}
}
