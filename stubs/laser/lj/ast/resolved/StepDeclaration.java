/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj.ast.resolved;

import java.util.ArrayList;
import java.util.List;

import laser.lj.ResolutionException;
import laser.lj.Step;
import laser.lj.ast.structure.StructureNode;
import laser.lj.ast.structure.mutable.Connector;
import laser.lj.ast.structure.mutable.StepReference;

/**
 * A step declaration whose children are resolved when read: a reference stands for the
 * declaration of that name in the same tree. It is also the declaration's Step, public because
 * binding rules call its methods by reflection.
 */
public class StepDeclaration implements ResolvedNode, Step {

	private final laser.lj.ast.structure.mutable.StepDeclaration declaration;

	public StepDeclaration(laser.lj.ast.structure.mutable.StepDeclaration declaration) {
		this.declaration = declaration;
	}

	public String getName() {
		return declaration.getStepName();
	}

	public Step getParent() {
		laser.lj.ast.structure.mutable.StepDeclaration parent = declaration.getParent();
		return parent == null ? null : new StepDeclaration(parent);
	}

	public List<Step> getSubsteps() throws ResolutionException {
		return resolve(declaration.getSubsteps());
	}

	public List<Step> getReactions() throws ResolutionException {
		return resolve(declaration.getReactions());
	}

	public List<Step> getHandlers() throws ResolutionException {
		return resolve(declaration.getHandlers());
	}

	private List<Step> resolve(List<Connector> connectors) throws ResolutionException {
		List<Step> result = new ArrayList<Step>();
		for (Connector connector : connectors) {
			StructureNode target = connector.getTarget();
			if (target instanceof StepReference) {
				laser.lj.ast.structure.mutable.StepDeclaration root = declaration;
				while (root.getParent() != null) {
					root = root.getParent();
				}
				target = find(root, ((StepReference) target).getTargetStepName());
			}
			if (!(target instanceof laser.lj.ast.structure.mutable.StepDeclaration)) {
				throw new ResolutionException("A child of step " + getName() + " names no step declaration");
			}
			result.add(new StepDeclaration((laser.lj.ast.structure.mutable.StepDeclaration) target));
		}
		return result;
	}

	/**
	 * Depth first, in the order children were added: the first declaration of that name.
	 */
	private static laser.lj.ast.structure.mutable.StepDeclaration find(
			laser.lj.ast.structure.mutable.StepDeclaration node, String name) {
		if (name != null && name.equals(node.getStepName())) {
			return node;
		}
		List<Connector> children = new ArrayList<Connector>(node.getSubsteps());
		children.addAll(node.getReactions());
		children.addAll(node.getHandlers());
		for (Connector child : children) {
			if (child.getTarget() instanceof laser.lj.ast.structure.mutable.StepDeclaration) {
				laser.lj.ast.structure.mutable.StepDeclaration found = find(
						(laser.lj.ast.structure.mutable.StepDeclaration) child.getTarget(), name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public boolean equals(Object other) {
		return other instanceof StepDeclaration && ((StepDeclaration) other).declaration == declaration;
	}

	public int hashCode() {
		return System.identityHashCode(declaration);
	}
}
