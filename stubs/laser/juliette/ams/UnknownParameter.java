/*
 * Stand-in for the outside agenda manager (laser.juliette.ams), which no registry serves: a small
 * in-memory replacement written from this project's calls.
 */
package laser.juliette.ams;

/**
 * Declared where an item's parameters are read or written; the stand-in reads a parameter never set as null.
 */
public class UnknownParameter extends Exception {

	public UnknownParameter() {
	}

	public UnknownParameter(String message) {
		super(message);
	}
}
