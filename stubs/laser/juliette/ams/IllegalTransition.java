/*
 * Stand-in for the outside agenda manager (laser.juliette.ams), which no registry serves: a small
 * in-memory replacement written from this project's calls.
 */
package laser.juliette.ams;

/**
 * Thrown when an item is asked for a move its state does not allow.
 */
public class IllegalTransition extends Exception {

	public IllegalTransition() {
	}

	public IllegalTransition(String message) {
		super(message);
	}
}
