/*
 * Checks that each literal type returns its constant, whatever the context.
 */
package laser.juliette.janus.engine.parser;

import laser.juliette.janus.protocol.AttributeBlock;

import org.junit.Assert;
import org.junit.Test;

public class LiteralTest {
	@Test
	public void decimalLiteralGetter()
		throws Exception
	{
		// The scope is null because these literals ignore the context.
		RuleContext empty = new RuleContext(null, new StateContext(new AttributeBlock(), new BindingContext(null, null), null));
		Argument test = new DecimalLiteral(17);
		// 17 is boxed to Integer, so this holds only because DecimalLiteral returns an Integer.
		Assert.assertEquals(17, test.get(empty));
	}
	
	@Test
	public void floatLiteralGetter()
		throws Exception
	{
		RuleContext empty = new RuleContext(null, new StateContext(new AttributeBlock(), new BindingContext(null, null), null));
		Argument test = new FloatLiteral(3.14f);
		// 3.14f is boxed to Float and compared by equals, so it must be the same float value.
		Assert.assertEquals(3.14f, test.get(empty));
	}
	
	@Test
	public void stringLiteralGetter()
		throws Exception
	{
		RuleContext empty = new RuleContext(null, new StateContext(new AttributeBlock(), new BindingContext(null, null), null));
		Argument test = new StringLiteral("Hello, World");
		Assert.assertEquals("Hello, World", test.get(empty));
	}
}
