/*
 * Records a worker's state string under its instance id, possibly throwing.
 */
package tenx.common.ring.core.state;

public interface IWorkerStateKeeper {

	void setState(String instanceId, String state) throws Exception;
}
