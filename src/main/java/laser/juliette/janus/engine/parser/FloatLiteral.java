/*
 * Float constant in a rule; get ignores the context and returns the value boxed as Float.
 */
package laser.juliette.janus.engine.parser;

public class FloatLiteral
	extends Literal
{
	private float value;
	
	FloatLiteral(float value) {
		this.value = value;
	}
	
	Float getValue() {
		return value;
	}
	
	@Override
	Object get(RuleContext context) throws Exception {
		return getValue();
	}
}
