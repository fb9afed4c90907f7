/*
 * Source of backlog items; take returns the next one as a string.
 */
package tenx.common.ring.core.backlogreader;

public interface IBacklogReader {

	String take() throws Exception;
}
