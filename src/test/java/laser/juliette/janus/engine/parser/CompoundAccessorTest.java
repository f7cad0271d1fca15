/*
 * Checks that a two-step compound accessor reads and writes a property of an object stored as an
 * agenda item parameter.
 */
package laser.juliette.janus.engine.parser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import laser.juliette.ams.AgendaItem;
import laser.juliette.janus.engine.parser.mock.AgendaItemMock;
import laser.juliette.janus.protocol.AttributeBlock;

import org.junit.Assert;
import org.junit.Test;

public class CompoundAccessorTest {
	/**
	 * Serializable so it can be stored as an item parameter; getTest and setTest let the bean
	 * accessor reach property test.
	 */
	class TestClass implements Serializable {
		private String val;
		
		TestClass(String val) {
			this.val = val;
		}
		
		public void setTest(String foo) {
			this.val = foo;
		}
		
		public String getTest() {
			return val;
		}
	}

	@Test
	public void getTest()
		throws Exception
	{
		List<Accessor> list = new ArrayList<Accessor>();
		// The first step reads item parameter test, the second the test property of the TestClass
		// found there.
		list.add(new Identifier("test"));
		list.add(new Identifier("test"));
		CompoundAccessor access = new CompoundAccessor(list);
		
		AgendaItem item = new AgendaItemMock();
		
		item.setParameter("test", new TestClass("Hello, World"));
		
		RuleContext context = new RuleContext(
			item,
			new StateContext(
				new AttributeBlock(),
				new BindingContext(null, null),
				null
			)
		);
		
		// Parameter test gives the TestClass, whose getTest returns "Hello, World".
		Assert.assertEquals("Hello, World", access.get(context));
	}
	
	@Test
	public void setTest()
		throws Exception
	{
		List<Accessor> list = new ArrayList<Accessor>();
		list.add(new Identifier("test"));
		list.add(new Identifier("test"));
		CompoundAccessor access = new CompoundAccessor(list);
		
		AgendaItem item = new AgendaItemMock();
		
		item.setParameter("test", new TestClass("Hello, World"));
		
		RuleContext context = new RuleContext(
			item,
			new StateContext(
				new AttributeBlock(),
				new BindingContext(null, null),
				null
			)
		);
		
		Assert.assertEquals("Hello, World", access.get(context));
		
		// Set walks only the first step, then writes through setTest on the object that step
		// returned.
		access.set("New Value", context);
		
		Assert.assertEquals("New Value", access.get(context));
	}
}
