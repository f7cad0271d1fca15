/*
 * Integer constant in a rule; get ignores the context and returns the value boxed as Integer.
 */
package laser.juliette.janus.engine.parser;

public class DecimalLiteral
	extends Literal
{
	private int value;
	
	DecimalLiteral(int value) {
		this.value = value;
	}
	
	Integer getValue() {
		return value;
	}
	
	@Override
	Object get(RuleContext context) throws Exception {
		return getValue();
	}
}
