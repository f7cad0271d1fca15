/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj.simple;

import laser.lj.Step;
import laser.lj.ast.resolved.StepDeclaration;

/**
 * Gives a resolved step declaration its Step.
 */
public class StepFactory {

	public Step wrapAsStep(StepDeclaration declaration) {
		return declaration;
	}
}
