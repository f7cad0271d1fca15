/*
 * Marks a kind of Argument and adds no members of its own.
 */
package laser.juliette.janus.engine.parser;

public abstract class Accessor extends Argument
{
}
