/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj.ast.structure.mutable;

import java.util.ArrayList;
import java.util.List;

/**
 * A step declaration being built; its children hang on connectors, in the order added.
 */
public class StepDeclaration implements laser.lj.ast.structure.StepDeclaration {

	private StepKind kind;

	private String name;

	/**
	 * The connector that targets this declaration, set by Connector.setTarget.
	 */
	Connector parent;

	private final List<Connector> substeps = new ArrayList<Connector>();

	private final List<Connector> reactions = new ArrayList<Connector>();

	private final List<Connector> handlers = new ArrayList<Connector>();

	StepDeclaration() {
	}

	public void setStepKind(StepKind kind) {
		this.kind = kind;
	}

	public void setStepName(String name) {
		this.name = name;
	}

	public String getStepName() {
		return name;
	}

	/**
	 * @return the declaration whose connector targets this one, or null
	 */
	public StepDeclaration getParent() {
		return parent == null ? null : parent.owner;
	}

	public List<Connector> getSubsteps() {
		return substeps;
	}

	public List<Connector> getReactions() {
		return reactions;
	}

	public List<Connector> getHandlers() {
		return handlers;
	}

	public void addSubstep(SubstepConnector connector) {
		add(substeps, connector);
	}

	public void addReaction(ReactionConnector connector) {
		add(reactions, connector);
	}

	public void addHandler(HandlerConnector connector) {
		add(handlers, connector);
	}

	private void add(List<Connector> list, Connector connector) {
		connector.owner = this;
		list.add(connector);
	}
}
