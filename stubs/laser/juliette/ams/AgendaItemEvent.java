/*
 * Stand-in for the outside agenda manager (laser.juliette.ams), which no registry serves: a small
 * in-memory replacement written from this project's calls.
 */
package laser.juliette.ams;

import java.util.EventObject;

/**
 * A move of the item that is the source.
 */
public class AgendaItemEvent extends EventObject {

	public AgendaItemEvent(AgendaItem item) {
		super(item);
	}

	public AgendaItem getAgendaItem() {
		return (AgendaItem) getSource();
	}
}
