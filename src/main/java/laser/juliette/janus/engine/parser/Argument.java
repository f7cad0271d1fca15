/*
 * Value in a rule that can be read from, and written into, a rule context.
 */
package laser.juliette.janus.engine.parser;

public abstract class Argument
{
  abstract Object get(RuleContext context) throws Exception;

  abstract void set(Object value, RuleContext context) throws Exception;
}
