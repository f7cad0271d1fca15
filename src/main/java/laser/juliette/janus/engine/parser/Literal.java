/*
 * Constants are read-only: set on any literal throws UnsupportedOperationException.
 */
package laser.juliette.janus.engine.parser;

public abstract class Literal
	extends Argument
{
	@Override
	void set(Object value, RuleContext context)
		throws Exception
	{
		throw new UnsupportedOperationException();
	}
}
