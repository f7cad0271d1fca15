/*
 * Stand-in for the outside agenda manager (laser.juliette.ams), which no registry serves: a small
 * in-memory replacement written from this project's calls.
 */
package laser.juliette.ams;

/**
 * Failure of the agenda manager.
 */
public class AMSException extends Exception {

	public AMSException() {
	}

	public AMSException(String message) {
		super(message);
	}
}
