/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj.ast.structure.mutable;

import laser.lj.ast.structure.StructureNode;

/**
 * Refers to a step declaration by its name.
 */
public class StepReference implements StructureNode {

	private String targetStepName;

	StepReference() {
	}

	public void setTargetStepName(String name) {
		this.targetStepName = name;
	}

	public String getTargetStepName() {
		return targetStepName;
	}
}
