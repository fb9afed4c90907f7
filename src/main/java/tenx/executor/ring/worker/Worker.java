/*
 * Command-line entry point that launches a worker process, or prints help when no config is given.
 * A "config" argument is split on commas into file paths, which ConfigManager merges with the
 * crypto properties into one Properties set. That set is installed and locked in AppConfig before
 * logging is configured and the worker is built, because both read from it. The worker gets a
 * backlog reader and a state keeper from named factories and is then started. The "h" or "help"
 * argument prints the usage box; any other argument set prints a banner followed by that box.
 */
package tenx.executor.ring.worker;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tenx.common.ring.core.backlogreader.BacklogReaderFactory;
import tenx.common.ring.core.backlogreader.IBacklogReader;
import tenx.common.ring.core.state.IWorkerStateKeeper;
import tenx.common.ring.core.state.StateKeeperFactory;
import tenx.common.ring.core.worker.BasicWorker;
import tenx.common.utils.CommandLineParser;
import tenx.common.utils.Snippets;
import tenx.common.utils.config.AppConfig;
import tenx.common.utils.config.ConfigManager;
import tenx.common.utils.crypto.CryptoUtilities;
import tenx.common.utils.logs.Tracer;

public class Worker {

	static final String _appName = "ring-Worker-exe";

	public static void main(String[] args) throws Exception {

		CommandLineParser clp = new CommandLineParser(args);

		// "config" is checked first, so it wins when passed together with "-h".
		if (clp.containsKey("config")) {
			String val = clp.getValue("config");
			Snippets.ThrowIfNullOrEmptyString(val, "Invalid values were passed for the ket 'config' ");

			// Pieces are not trimmed: "-config=a.xml, b.xml" yields "a.xml" and " b.xml".
			String[] configFiles = val.split(",");
			launch(configFiles);

		} else if (clp.containsKey("h") || clp.containsKey("help")) {
			printUsageHelp();
		} else {
			printFullHelp();
		}

	}

	private static void launch(String[] configs) throws Exception {

		Snippets.ThrowIfNull(configs, "configs cannot be null");

		AppConfig.setConfigPath("/tenx/config");
		AppConfig.setApplicationName("ring-worker");

		ConfigManager cfgMgr = new ConfigManager(_appName, CryptoUtilities.getCryptoProperties(), configs);
		Properties properties = cfgMgr.getProperties();

		AppConfig.set(properties);
		AppConfig.lock();

		// Runs after AppConfig is set and locked, because it reads the optional breadcrumb key
		// from AppConfig.
		setLogConfiguration();

		BasicWorker worker = new BasicWorker(_appName);
		// Needs the worker's instance id, so the worker has to be constructed before the reader.
		IBacklogReader rdr = BacklogReaderFactory.get("zk-worker-backlog-reader", worker.getInstanceId(), _appName);
		IWorkerStateKeeper sk = StateKeeperFactory.getSlaveStateKeeper("zookeeper", _appName);
		
		// Both collaborators are attached through chained setters on the same worker before start
		// is called.
		worker.setStateKeeper(sk).setBacklogReader(rdr).start();
		
	}

	private static void setLogConfiguration() {
		
		String pathToLog4jXml = "/tenx/config/ring-Worker.xml";
		Tracer.setContext(pathToLog4jXml);

		Logger tenxDefaultLog = LoggerFactory.getLogger("tenx.logging.Default");
		Logger tenxWatcherLog = LoggerFactory.getLogger("tenx.logging.Watcher");
		Logger tenxAlertsLog = LoggerFactory.getLogger("tenx.logging.Alerts");

		Tracer.putLogger(tenxDefaultLog);
		Tracer.putLogger(tenxWatcherLog);
		Tracer.putLogger(tenxAlertsLog);

		// The breadcrumb logger is added only when this key is present, and its value is passed on
		// as the logger name.
		if (AppConfig.contains("common.breadcrumbDb.logger")) {
			Tracer.putBreadCrumbLogger(AppConfig.getString("common.breadcrumbDb.logger"), "BREADCRUMB");
		}
	}

	/**
	 * Shown when neither "config" nor a help flag is given.
	 */
	private static void printFullHelp() {
		System.out.println("+-------------------------------------------------------------+");
		System.out.println("|                        ring-Worker                          |");
		System.out.println("+-------------------------------------------------------------+");
		System.out.println("** This executor is used for launching the ring Worker **");
		System.out.println("");
		printUsageHelp();
	}

	private static void printUsageHelp() {

		System.out.println(" "
				+ "__________________________________________________________________________");
		System.out.println("| Usage:                                                                   |");
		System.out.println("|  -h or -help                                                             |");
		System.out.println("| Prints this message....                                                  |");
		System.out.println("|  -config=<config_file-1>,<config_file-2>,<crypto- config_file> ,......   |");
		System.out.println("|__________________________________________________________________________|");

	}

}
