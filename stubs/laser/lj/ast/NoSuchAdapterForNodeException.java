/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj.ast;

/**
 * Thrown when a node has no resolved form.
 */
public class NoSuchAdapterForNodeException extends Exception {

	public NoSuchAdapterForNodeException() {
	}

	public NoSuchAdapterForNodeException(String message) {
		super(message);
	}
}
