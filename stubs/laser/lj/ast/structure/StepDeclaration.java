/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj.ast.structure;

/**
 * The declaration of a step in a process's structure.
 */
public interface StepDeclaration extends StructureNode {

	/**
	 * How a step's children run.
	 */
	enum StepKind {
		LEAF,
		SEQUENTIAL
	}
}
