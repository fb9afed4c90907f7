/*
 * Runs Worker.main end to end: with -h it checks the printed usage text, and against an in-process
 * ZooKeeper test server it checks that a queued backlog item is consumed.
 */
package tenx.executor.ring.worker;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.test.TestingServer;
import org.junit.Test;

import tenx.common.ring.core.state.StateKeeperFactory;

public class WorkerTest {

	@Test
	public void helpPrintsUsage() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Stdout goes to a buffer and is restored before the assertions.
		System.setOut(new PrintStream(buf));
		Worker.main(new String[] { "-h" });
		System.setOut(out);
		assertTrue(buf.toString().contains("| Usage:"));
		assertFalse(buf.toString().contains("ring-Worker"));
	}

	@Test(timeout = 60000)
	public void launchTakesBacklog() throws Exception {
		// Port 2181 must be free; closing the server ends the test's ZooKeeper.
		try (TestingServer server = new TestingServer(2181)) {
			Worker.main(new String[] { "-config=" + Path.of("config/ring-worker.properties").toAbsolutePath() });
			CuratorFramework zk = StateKeeperFactory.getZooKeeper();
			// The worker's node name is its instance id, which names its backlog queue path.
			String id = zk.getChildren().forPath("/ring-Worker-exe/workers").get(0);
			String item = "/ring-Worker-exe/backlog/" + id + "/qn-0";
			// The qn- prefix is the one SimpleDistributedQueue takes items from.
			zk.create().creatingParentsIfNeeded().forPath(item, "job".getBytes());
			// Polls until the worker removes the item; otherwise the 60-second timeout fails the
			// test.
			while (zk.checkExists().forPath(item) != null)
				Thread.sleep(100);
		}
	}
}
