/*
 * Stand-in for the outside agenda manager (laser.juliette.ams), which no registry serves: a small
 * in-memory replacement written from this project's calls.
 */
package laser.juliette.ams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import laser.lj.Step;

/**
 * One agent's agenda. Posting and removing items is the host's part.
 */
public class Agenda {

	private final String name;

	private final Set<AgendaItem> items = new LinkedHashSet<AgendaItem>();

	private final List<AgendaListener> listeners = new ArrayList<AgendaListener>();

	Agenda(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns a copy of the items now on this agenda.
	 */
	public synchronized Set<AgendaItem> items() {
		return new HashSet<AgendaItem>(items);
	}

	public synchronized void addAgendaListener(AgendaListener listener) throws AMSException {
		listeners.add(listener);
	}

	public synchronized void removeAgendaListener(AgendaListener listener) throws AMSException {
		listeners.remove(listener);
	}

	/**
	 * Posts a new item for the step, under the given parent item or none, and tells the listeners.
	 */
	public AgendaItemImpl post(Step step, AgendaItemImpl parent, int pid, boolean optional) {
		AgendaItemImpl item = new AgendaItemImpl(this, step, parent, pid, optional);
		synchronized (this) {
			items.add(item);
		}
		tell(AgendaListener::posted, item);
		return item;
	}

	/**
	 * Takes the item off this agenda and tells the listeners.
	 */
	public void remove(AgendaItem item) {
		synchronized (this) {
			items.remove(item);
		}
		tell(AgendaListener::removed, item);
	}

	/**
	 * Tells a copy of the listeners, outside the lock, so a listener may add or remove listeners.
	 */
	private void tell(BiConsumer<AgendaListener, AgendaEvent> call, AgendaItem item) {
		List<AgendaListener> told;
		synchronized (this) {
			told = new ArrayList<AgendaListener>(listeners);
		}
		for (AgendaListener listener : told) {
			call.accept(listener, new AgendaEvent(this, item));
		}
	}
}
