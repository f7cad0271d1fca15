/*
 * Stand-in for the outside agenda manager (laser.juliette.ams), which no registry serves: a small
 * in-memory replacement written from this project's calls.
 */
package laser.juliette.ams;

import java.util.EventListener;

/**
 * Told when an item is posted on, or removed from, an agenda.
 */
public interface AgendaListener extends EventListener {

	void posted(AgendaEvent event);

	void removed(AgendaEvent event);
}
