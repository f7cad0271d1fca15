/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj.ast;

import laser.lj.ast.structure.mutable.StructureFactory;

/**
 * Makes the library's factories.
 */
public class FactoryFactory {

	public static ASTNodeAdapterFactory createASTNodeAdapterFactory() {
		return new ASTNodeAdapterFactory();
	}

	public static StructureFactory createStructureFactory() {
		return new StructureFactory();
	}
}
