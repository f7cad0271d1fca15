/*
 * Sends a protocol event built from an event call in a rule: the call's arguments are paired by
 * position with the event's attributes, inherited ones first, and the event is named
 * protocol.event.
 */
package laser.juliette.janus.engine.parser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventAction
	extends Action
{
	private List<Accessor> left;
	
	EventAction(CompoundAccessor left) {
		this.left = left.getList();
	}
	
	@Override
	void fire(RuleContext context) throws Exception {
		// Only the first accessor is used, and it must be a Call.
		Call event = (Call) left.get(0);
		Map<String, Object> attributes = new HashMap<String, Object>();
		EventDefinition def = context.getStateContext().getBindingContext().getBinding().getProtocol().find(event.getName());
		List<Argument> args = event.getArguments().getList();
		int argindex = 0;
		Protocol protocol = context.getStateContext().getBindingContext().getBinding().getProtocol();
		for (AttributeDefinition attr : def.getAllAttributes(protocol)) {
			// Arguments are evaluated in the rule's context; extra ones are ignored, and too few
			// throw IndexOutOfBoundsException.
			attributes.put(attr.getName(), args.get(argindex++).get(context));
		}
		context.getStateContext().getBindingContext().getEngine().send(
			ProtocolEventUtility.createProtocolEvent(
				protocol.getName() + "." + event.getName(),
				attributes,
				context.getStateContext()
			)
		);
	}
}
