/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj.ast.structure.mutable;

/**
 * A module that is being built.
 */
public interface Module extends laser.lj.ast.structure.Module {
}
