/*
 * Builds a backlog reader over a ZooKeeper distributed queue at /appName/backlog/instanceId.
 */
package tenx.common.ring.core.backlogreader;

import org.apache.curator.framework.recipes.queue.SimpleDistributedQueue;

import tenx.common.ring.core.state.StateKeeperFactory;

public class BacklogReaderFactory {

	public static IBacklogReader get(String type, String instanceId, String appName) {
		SimpleDistributedQueue queue = new SimpleDistributedQueue(StateKeeperFactory.getZooKeeper(),
				"/" + appName + "/backlog/" + instanceId);
		// take blocks until an item is queued, removes it and decodes its bytes with the platform
		// default charset.
		return () -> new String(queue.take());
	}
}
