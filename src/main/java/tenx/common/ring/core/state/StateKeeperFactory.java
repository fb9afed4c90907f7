/*
 * Keeps one shared, lazily started Curator client built from the connect string in AppConfig, and
 * hands out state keepers that store worker state as ephemeral ZooKeeper nodes.
 */
package tenx.common.ring.core.state;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.ExponentialBackoffRetry;
import org.apache.zookeeper.CreateMode;

import tenx.common.utils.config.AppConfig;

public class StateKeeperFactory {

	private static CuratorFramework zooKeeper;

	/**
	 * Synchronized so that concurrent first calls create and start a single client; AppConfig must
	 * already hold common.zookeeper.connect.
	 */
	public static synchronized CuratorFramework getZooKeeper() {
		if (zooKeeper == null) {
			zooKeeper = CuratorFrameworkFactory.newClient(AppConfig.getString("common.zookeeper.connect"),
					new ExponentialBackoffRetry(1000, 3));
			zooKeeper.start();
		}
		return zooKeeper;
	}

	public static IWorkerStateKeeper getSlaveStateKeeper(String type, String appName) {
		// orSetData overwrites an existing node, and ephemeral mode deletes it when the client
		// session ends.
		return (instanceId, state) -> getZooKeeper().create().orSetData().creatingParentsIfNeeded()
				.withMode(CreateMode.EPHEMERAL).forPath("/" + appName + "/workers/" + instanceId, state.getBytes());
	}
}
