/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj.ast.structure;

/**
 * A node of a process's step structure.
 */
public interface StructureNode extends laser.lj.ast.ASTNode {
}
