/*
 * Base for accessors on item annotations; unless overridden, they refuse assignment.
 */
package laser.juliette.janus.engine.parser;

public abstract class AnnotationAccessor extends Argument
{
  void set(Object value, RuleContext context) throws Exception
  {
    throw new UnsupportedOperationException();
  }
}
