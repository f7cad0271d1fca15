/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj;

/**
 * Thrown when a step reference names no step declaration.
 */
public class ResolutionException extends Exception {

	public ResolutionException() {
	}

	public ResolutionException(String message) {
		super(message);
	}
}
