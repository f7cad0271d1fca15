/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj.ast.structure.mutable;

/**
 * Makes the nodes of a step structure.
 */
public class StructureFactory {

	public StepDeclaration createNewStepDeclaration() {
		return new StepDeclaration();
	}

	public SubstepConnector createNewSubstepConnector() {
		return new SubstepConnector();
	}

	public ReactionConnector createNewReactionConnector() {
		return new ReactionConnector();
	}

	public HandlerConnector createNewHandlerConnector() {
		return new HandlerConnector();
	}

	public StepReference createNewStepReference() {
		return new StepReference();
	}
}
