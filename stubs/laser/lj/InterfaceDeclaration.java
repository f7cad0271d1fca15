/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj;

/**
 * Named in the client's Task signatures only.
 */
public interface InterfaceDeclaration {
}
