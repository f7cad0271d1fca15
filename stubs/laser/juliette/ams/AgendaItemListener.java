/*
 * Stand-in for the outside agenda manager (laser.juliette.ams), which no registry serves: a small
 * in-memory replacement written from this project's calls.
 */
package laser.juliette.ams;

import java.util.EventListener;

/**
 * Told of each move of an item's state.
 */
public interface AgendaItemListener extends EventListener {

	void started(AgendaItemEvent event);

	void retracted(AgendaItemEvent event);

	void completed(AgendaItemEvent event);

	void terminated(AgendaItemEvent event);

	void cancelled(AgendaItemEvent event);

	void optedOut(AgendaItemEvent event);
}
