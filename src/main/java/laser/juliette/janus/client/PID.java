package laser.juliette.janus.client;

/**
 * Representation of a JUSE's process ID.
 */
public class PID {

	/**
	 * The ID of this Process.
	 */
	private int id;

	/**
	 * Constructor.
	 * 
	 * @param id
	 *            the ID to be set
	 */
	public PID(final int id) {
		// Any int is stored as given, including zero and negatives.
		this.id = id;
	}

	/**
	 * Returns the ID.
	 * 
	 * @return the ID
	 */
	public int getID() {
		return this.id;
	}

}
