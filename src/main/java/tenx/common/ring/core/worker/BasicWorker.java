/*
 * A worker gets a random instance id, reports IDLE through its state keeper, then drains its
 * backlog reader on a background thread and logs each item taken.
 */
package tenx.common.ring.core.worker;

import java.util.UUID;

import tenx.common.ring.core.backlogreader.IBacklogReader;
import tenx.common.ring.core.state.IWorkerStateKeeper;
import tenx.common.utils.logs.Tracer;

public class BasicWorker {

	private final String instanceId;
	private IWorkerStateKeeper stateKeeper;
	private IBacklogReader backlogReader;

	public BasicWorker(String appName) {
		// For example, appName ring plus a random UUID gives ring- followed by the UUID.
		instanceId = appName + "-" + UUID.randomUUID();
	}

	public String getInstanceId() {
		return instanceId;
	}

	public BasicWorker setStateKeeper(IWorkerStateKeeper stateKeeper) {
		this.stateKeeper = stateKeeper;
		return this;
	}

	public BasicWorker setBacklogReader(IBacklogReader backlogReader) {
		this.backlogReader = backlogReader;
		return this;
	}

	/**
	 * Both the state keeper and the backlog reader must be set before this is called.
	 */
	public void start() throws Exception {
		stateKeeper.setState(instanceId, "IDLE");
		new Thread(() -> {
			try {
				// Loops until take throws; the first exception is logged as an alert and ends the
				// thread.
				while (true)
					Tracer.getLogger("BREADCRUMB").info("{} took {}", instanceId, backlogReader.take());
			} catch (Exception e) {
				Tracer.getLogger("tenx.logging.Alerts").error(instanceId, e);
			}
		}).start();
	}
}
