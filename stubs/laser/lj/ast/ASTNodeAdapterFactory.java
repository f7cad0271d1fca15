/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj.ast;

import java.util.List;

import laser.lj.ast.resolved.ResolutionException;
import laser.lj.ast.resolved.ResolvedNode;
import laser.lj.ast.resolved.StepDeclaration;
import laser.lj.ast.structure.Module;

/**
 * Gives nodes their resolved form.
 */
public class ASTNodeAdapterFactory {

	/**
	 * Only step declarations have a resolved form here. References are resolved, by name, when a
	 * step's children are read; the modules of the path are not searched.
	 */
	public ResolvedNode wrapAsResolvedNode(ASTNode node, List<Module> path)
			throws NoSuchAdapterForNodeException, ResolutionException {
		if (!(node instanceof laser.lj.ast.structure.mutable.StepDeclaration)) {
			throw new NoSuchAdapterForNodeException("No resolved form for " + node);
		}
		return new StepDeclaration((laser.lj.ast.structure.mutable.StepDeclaration) node);
	}
}
