/*
 * Stand-in for the outside agenda manager (laser.juliette.ams), which no registry serves: a small
 * in-memory replacement written from this project's calls.
 */
package laser.juliette.ams;

import java.util.EventObject;

/**
 * An item posted on, or removed from, the agenda that is the source.
 */
public class AgendaEvent extends EventObject {

	private final AgendaItem item;

	public AgendaEvent(Agenda agenda, AgendaItem item) {
		super(agenda);
		this.item = item;
	}

	public AgendaItem getAgendaItem() {
		return item;
	}
}
