/*
 * Matches when the scope is a ProtocolEvent whose class name, with any package prefix removed,
 * equals the trigger's name and the guard holds.
 */
package laser.juliette.janus.engine.parser;

import laser.juliette.janus.protocol.ProtocolEvent;

public class EventTrigger
	extends Trigger
{
	private String eventname;
	EventTrigger(String name, String guard) {
		super(guard);
		eventname = name;
	}
	
	@Override
	boolean matches(RuleContext context) throws Exception {
		if (context.getScope() instanceof ProtocolEvent) {
			ProtocolEvent event = (ProtocolEvent) context.getScope();
			String simplename = event.getEventClass();
			// For p.Accept the simple name is Accept; a name without a dot is used whole.
			int index = simplename.lastIndexOf('.');
			if (index != -1) {
				simplename = simplename.substring(index + 1);
			}
			if (simplename.equals(eventname)) {
				if (evaluateGuard(context)) {
					return true;
				}
			}	
		}
		return false;
	}
}
