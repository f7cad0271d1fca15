/*
 * Resolves a bare name against the rule's current scope. getScopeAccessor picks how names are read
 * and written: agenda items use their parameters, protocol events their typed attributes, and any
 * other object its JavaBeans properties. The chosen accessor is handed to RuleContext.get or set
 * together with the name, and a new accessor is built on every call.
 */
package laser.juliette.janus.engine.parser;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Method;

import laser.juliette.ams.AgendaItem;
import laser.juliette.janus.client.PID;
import laser.juliette.janus.protocol.AttributeBlock;
import laser.juliette.janus.protocol.NoSuchAttributeException;
import laser.juliette.janus.protocol.ProtocolEvent;

public class Identifier
	extends Accessor
{
	private class JavaAccessor
		implements RuleContext.ScopeAccessor
	{
		private Object object;
		
		public JavaAccessor(Object scope) {
			this.object = scope;
		}

		public Object get(String name)
			throws Exception
		{
			// This bean introspection expects both a getter and a setter, such as getTest and
			// setTest for test, even when only reading.
			PropertyDescriptor descriptor = new PropertyDescriptor(
				name,
				object.getClass()
			);
			Method getter = descriptor.getReadMethod();
			return getter.invoke(object);
		}

		public void set(String name, Object value)
			throws Exception
		{
			PropertyDescriptor descriptor = new PropertyDescriptor(
				name,
				object.getClass()
			);
			Method setter = descriptor.getWriteMethod();
			setter.invoke(object, value);
		}
	}
	
	private class EventAccessor
		implements RuleContext.ScopeAccessor
	{
		private ProtocolEvent event;
		private StateContext context;
		
		public EventAccessor(ProtocolEvent scope, StateContext context) {
			this.event = scope;
			this.context = context;
		}

		public Object get(String name)
			throws Exception
		{
			// A name the event lacks reads as null, so RuleContext.get falls back to the state's
			// parameters.
			AttributeBlock.AttributeType type;
			try {
				type = event.getAttributeType(name);
			} catch (NoSuchAttributeException e) {
				return null;
			}
			switch (type) {
			case STRING:
				return event.getString(name);
			case INTEGER:
				// Primitive attribute values are boxed so every branch returns an Object.
				return Integer.valueOf(event.getInt(name));
			case FLOAT:
				return Float.valueOf(event.getFloat(name));
			case BOOLEAN:
				return Boolean.valueOf(event.getBoolean(name));
			case TASK:
				// Task attributes are turned into agenda items through the state's binding
				// context.
				return context.getBindingContext().toAgendaItem(event.getTask(name));
			case PID:
				return new PID(event.getPID(name));
			case STRINGLIST:
				return event.getStringList(name);
			case INTEGERLIST:
				return event.getIntegerList(name);
			case FLOATLIST:
				return event.getFloatList(name);
			case BOOLEANLIST:
				return event.getBooleanList(name);
			}
			return null;
		}

		public void set(String name, Object value)
			throws Exception
		{
			// Event attributes are read-only through identifiers.
			throw new UnsupportedOperationException();
		}
	}
	
	private class ItemAccessor
		implements RuleContext.ScopeAccessor
	{
		private AgendaItem item;
		
		public ItemAccessor(AgendaItem scope) {
			this.item = scope;
		}

		public Object get(String name)
			throws Exception
		{
			return item.getParameter(name);
		}

		public void set(String name, Object value)
			throws Exception
		{
			// The value must be Serializable, or the cast throws ClassCastException.
			item.setParameter(name, (Serializable) value);
		}
	}
	
	/**
	 * Name passed unchanged to the scope accessor, e.g. test reads property test.
	 */
	private String value;
	
	Identifier(String string) {
		this.value = string;
	}
	
	String getValue() {
		return value;
	}
	
	@Override
	Object get(RuleContext context)
		throws Exception
	{
		// Passes the scope's accessor so RuleContext can read the name there before any fallback.
		return context.get(value, getScopeAccessor(context));
	}
	
	@Override
	void set(Object value, RuleContext context) throws Exception
	{
		context.set(getValue(), value, getScopeAccessor(context));
	}
	
	/**
	 * AgendaItem is checked first; anything that is neither an item nor an event is treated as a
	 * plain bean.
	 */
	private RuleContext.ScopeAccessor getScopeAccessor(RuleContext context) {
		Object scope = context.getScope();
		if (scope instanceof AgendaItem) {
			return new ItemAccessor((AgendaItem) scope);
		} else if (scope instanceof ProtocolEvent) {
			return new EventAccessor((ProtocolEvent) scope, context.getStateContext());
		}
		
		return new JavaAccessor(scope);
	}
}
