/*
 * Base for agenda-item filters; subclasses decide whether to register, and the defaults register
 * nothing, collect a fresh empty set and pass items through.
 */
package laser.juliette.janus.engine.parser;

import java.util.HashSet;
import java.util.Set;

import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.AgendaListener;
import laser.juliette.janus.protocol.AttributeBlock;

public abstract class FilterExpression
{
	abstract boolean shouldRegister();
	
	void register(AgendaListener listener, AttributeBlock parameters) {
	}
	
	void unregister(AgendaListener listener) {
	}
	
	Set<AgendaItem> collect(AttributeBlock parameters) {
		return new HashSet<AgendaItem>(); 
	}
	
	Set<AgendaItem> filter(AttributeBlock parameters, Set<AgendaItem> items) {
		// Returns the same set object, unfiltered.
		return items; 
	}
}
