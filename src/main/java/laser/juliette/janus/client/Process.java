package laser.juliette.janus.client;

import java.io.Serializable;
import java.util.Set;

/**
 * The abstract interface to process classes for use on Juliette clients.
 */
public interface Process extends Serializable {

	/**
	 * @return the PID of this Process
	 */
	public PID getPID();

	/**
	 * @return the name for the Process
	 */
	public String getName();

	/**
	 * Associates the given task with this process such that it can be
	 * referenced in the future.
	 * 
	 * @param newTask
	 *            the new task to be associated with this Process
	 */
	public void addTask(Task newTask);

	/**
	 * @return the Set of all Tasks associated with this Process
	 */
	public Set<Task> getTasks();

}
