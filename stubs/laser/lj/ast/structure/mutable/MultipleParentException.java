/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj.ast.structure.mutable;

/**
 * Thrown when a connector targets a step declaration that already has a parent.
 */
public class MultipleParentException extends Exception {

	public MultipleParentException() {
	}

	public MultipleParentException(String message) {
		super(message);
	}
}
