package laser.juliette.janus.client;

import java.util.Set;

/**
 * Implementation of Process for Engine-supported JUSEs.
 */
public class ProcessImpl implements Process {

	/**
	 * Constructor.
	 */
	public ProcessImpl() {
	}

	/**
	 * {@inheritDoc}
	 */
	public PID getPID() {
		// Every accessor returns null and addTask keeps nothing, so getTasks yields null, not an
		// empty set.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public void addTask(Task newTask) {
	}

	/**
	 * {@inheritDoc}
	 */
	public Set<Task> getTasks() {
		return null;
	}

}
