/*
 * Base of rule actions, each of which is run by fire against a rule context.
 */
package laser.juliette.janus.engine.parser;

public abstract class Action
{
  abstract void fire(RuleContext context) throws Exception;
}
