/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj.ast.structure.mutable;

/**
 * Connects a step declaration to a substep of it.
 */
public class SubstepConnector extends Connector {
}
