/*
 * Base for actions that act on an agenda item held as scope.
 */
package laser.juliette.janus.engine.parser;

public abstract class ItemAction
	extends Action
{
}
