/*
 * Stand-in for the outside agenda manager (laser.juliette.ams), which no registry serves: a small
 * in-memory replacement written from this project's calls.
 */
package laser.juliette.ams;

/**
 * Thrown when an item has no annotation of the given name.
 */
public class UnknownAnnotation extends Exception {

	public UnknownAnnotation() {
	}

	public UnknownAnnotation(String message) {
		super(message);
	}
}
