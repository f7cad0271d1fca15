/*
 * Checks that InstanceConstructor builds the mock class from a string and an integer literal; the
 * mock needs a public (String, Integer) constructor.
 */
package laser.juliette.janus.engine.parser;

import java.util.ArrayList;
import java.util.List;

import laser.juliette.janus.protocol.AttributeBlock;

import org.junit.Assert;
import org.junit.Test;

public class InstanceConstructorTest {

	@Test
	public void test()
		throws Exception
	{
		List<Argument> raw = new ArrayList<Argument>();
		raw.add(new StringLiteral("a"));
		// 42 evaluates to an Integer, which fixes the second parameter type.
		raw.add(new DecimalLiteral(42));
		ArgumentList args = new ArgumentList(raw);
		
		InstanceConstructor constructor = new InstanceConstructor(
			"laser.juliette.janus.engine.parser.mock.InstanceConstructorTestClass",
			args
		);
		
		RuleContext context = new RuleContext(
			this,
			new StateContext(
				new AttributeBlock(),
				new BindingContext(null, null),
				null
			)
		);
		
		Assert.assertNotNull(constructor.create(context));
	}
}
