/*
 * Checks Identifier against each kind of scope: a plain bean, a protocol event, an agenda item,
 * and an event whose missing attribute falls back to the state's parameters.
 */
package laser.juliette.janus.engine.parser;

import java.io.Serializable;

import laser.juliette.ams.AgendaItem;
import laser.juliette.janus.engine.parser.mock.AgendaItemMock;
import laser.juliette.janus.protocol.AttributeBlock;
import laser.juliette.janus.protocol.ProtocolEvent;

import org.junit.Assert;
import org.junit.Test;

public class IdentifierTest {
	/**
	 * Bean with property test; both accessors are needed because the introspection used for reads
	 * also wants a setter.
	 */
	class TestClass implements Serializable {
		private String val;
		
		TestClass(String foo) {
			val = foo;
		}
		
		public void setTest(String foo) {
			val = foo;
		}
		
		public String getTest() {
			return val;
		}
	}

	@Test
	public void javaClassGet()
		throws Exception
	{
		Identifier id = new Identifier("test");
		
		RuleContext context = new RuleContext(
			new TestClass("Hello, World"),
			new StateContext(
				new AttributeBlock(),
				new BindingContext(null, null),
				null
			)
		);
		
		// The scope is neither item nor event, so the bean getter getTest is used.
		Assert.assertEquals("Hello, World", id.get(context));
	}
	
	@Test
	public void javaClassSet()
		throws Exception
	{
		Identifier id = new Identifier("test");
		
		TestClass obj = new TestClass("Hello, World");
		RuleContext context = new RuleContext(
			obj,
			new StateContext(
				new AttributeBlock(),
				new BindingContext(null, null),
				null
			)
		);
		
		// Writes through setTest on obj, which the following get reads back.
		id.set("New Value", context);
		
		Assert.assertEquals("New Value", id.get(context));
	}
	
	@Test
	public void protocolEventGet()
		throws Exception
	{
		Identifier id = new Identifier("test");
		
		// The event class name plays no part here, since Identifier reads attributes only.
		ProtocolEvent event = new ProtocolEvent("laser.juliette.janus.engine.parser.IdentifierTest.TestClass");
		// A string attribute goes through the STRING case of the event accessor.
		event.setString("test", "Hello, World");
		RuleContext context = new RuleContext(
			event,
			new StateContext(
				new AttributeBlock(),
				new BindingContext(null, null),
				null
			)
		);
		
		Assert.assertEquals("Hello, World", id.get(context));
	}
	
	@Test
	public void agendaItemGet()
		throws Exception
	{
		Identifier id = new Identifier("test");
		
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
		
		// Item parameters come back as the stored object, so the test reads its property itself.
		Assert.assertEquals("Hello, World", ((TestClass)id.get(context)).getTest());
	}
	
	@Test
	public void agendaItemSet()
		throws Exception
	{
		Identifier id = new Identifier("test");
		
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
		
		// Replaces the whole parameter with a new TestClass rather than changing the old one.
		id.set(new TestClass("New Value"), context);
		
		Assert.assertEquals("New Value", ((TestClass)id.get(context)).getTest());
	}
	
	@Test
	public void protocolEventFallsBackToStateParameter()
		throws Exception
	{
		Identifier id = new Identifier("agent");
		
		// The AttributeBlock given to StateContext holds the state's parameters.
		AttributeBlock parameters = new AttributeBlock();
		parameters.setString("agent", "bob");
		RuleContext context = new RuleContext(
			new ProtocolEvent("p.Accept"),
			new StateContext(
				parameters,
				new BindingContext(null, null),
				null
			)
		);
		
		// The event has no attribute agent, so the state's parameter is read.
		Assert.assertEquals("bob", id.get(context));
	}
}
