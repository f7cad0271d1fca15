/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.juliette.jul;

/**
 * Thrown when a process file has no entry point.
 */
public class EntryPointNotFoundException extends Exception {

	public EntryPointNotFoundException() {
	}

	public EntryPointNotFoundException(String message) {
		super(message);
	}
}
