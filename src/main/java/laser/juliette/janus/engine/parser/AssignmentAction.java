/*
 * Evaluates the right argument in the rule context and writes the result through the left compound
 * accessor.
 */
package laser.juliette.janus.engine.parser;

public class AssignmentAction extends Action
{
  private CompoundAccessor object;

  private Argument value;

  AssignmentAction(CompoundAccessor left, Argument right)
  {
    object = left;
    value = right;
  }

  void fire(RuleContext context) throws Exception
  {
    object.set(value.get(context), context);
  }
}
