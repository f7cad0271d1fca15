/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj.ast.structure.mutable;

import laser.lj.ast.structure.StructureNode;

/**
 * Hangs a child, a step declaration or a reference to one, on the declaration that adds it.
 */
public abstract class Connector {

	/**
	 * The declaration this connector was added to.
	 */
	StepDeclaration owner;

	private StructureNode target;

	/**
	 * A step declaration has one parent: targeting one that already has a connector throws.
	 */
	public void setTarget(StructureNode target) throws MultipleParentException {
		if (target instanceof StepDeclaration) {
			StepDeclaration step = (StepDeclaration) target;
			if (step.parent != null) {
				throw new MultipleParentException("Step " + step.getStepName() + " already has a parent");
			}
			step.parent = this;
		}
		this.target = target;
	}

	public StructureNode getTarget() {
		return target;
	}
}
