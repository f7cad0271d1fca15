/*
 * Stand-in for the outside agenda manager (laser.juliette.ams), which no registry serves: a small
 * in-memory replacement written from this project's calls.
 */
package laser.juliette.ams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import laser.lj.Step;

/**
 * An item made by Agenda.post. It is public because binding rules call its methods by
 * reflection. Retracting and cancelling are the host's part.
 */
public class AgendaItemImpl implements AgendaItem {

	private final Agenda agenda;

	private final Step step;

	private final AgendaItemImpl parent;

	private final int pid;

	private final boolean optional;

	private final Set<AgendaItem> children = new HashSet<AgendaItem>();

	private String state = "posted";

	private Set<Serializable> exceptions = new HashSet<Serializable>();

	private final Map<String, Serializable> parameters = new HashMap<String, Serializable>();

	private final Map<String, Serializable> annotations = new HashMap<String, Serializable>();

	private final List<AgendaItemListener> listeners = new ArrayList<AgendaItemListener>();

	AgendaItemImpl(Agenda agenda, Step step, AgendaItemImpl parent, int pid, boolean optional) {
		this.agenda = agenda;
		this.step = step;
		this.parent = parent;
		this.pid = pid;
		this.optional = optional;
		if (parent != null) {
			synchronized (parent) {
				parent.children.add(this);
			}
		}
	}

	public void start() throws IllegalTransition {
		move("started", null, AgendaItemListener::started, "posted");
	}

	public void optOut() throws IllegalTransition {
		move("optedout", null, AgendaItemListener::optedOut, "posted");
	}

	public void complete() throws IllegalTransition {
		move("completed", null, AgendaItemListener::completed, "started");
	}

	public void terminate(Set<Serializable> exceptions) throws IllegalTransition {
		move("terminated", exceptions, AgendaItemListener::terminated, "started");
	}

	public void retract() throws IllegalTransition {
		move("retracted", null, AgendaItemListener::retracted, "posted", "started");
	}

	public void cancel() throws IllegalTransition {
		move("cancelled", null, AgendaItemListener::cancelled, "posted", "started");
	}

	/**
	 * Moves to the state if the current one is among those given, keeping the exceptions if any,
	 * then tells a copy of the item listeners outside the lock.
	 */
	private void move(String to, Set<Serializable> exceptions,
			BiConsumer<AgendaItemListener, AgendaItemEvent> call, String... from) throws IllegalTransition {
		List<AgendaItemListener> told;
		synchronized (this) {
			if (!Arrays.asList(from).contains(state)) {
				throw new IllegalTransition("An item cannot move from " + state + " to " + to);
			}
			state = to;
			if (exceptions != null) {
				this.exceptions = new HashSet<Serializable>(exceptions);
			}
			told = new ArrayList<AgendaItemListener>(listeners);
		}
		for (AgendaItemListener listener : told) {
			call.accept(listener, new AgendaItemEvent(this));
		}
	}

	/**
	 * A name never set reads as null.
	 */
	public synchronized Serializable getParameter(String name) {
		return parameters.get(name);
	}

	public synchronized void setParameter(String name, Serializable value) {
		parameters.put(name, value);
	}

	public synchronized Set<String> parameterNames() {
		return new HashSet<String>(parameters.keySet());
	}

	public synchronized Serializable getAnnotation(String name) throws UnknownAnnotation {
		if (!annotations.containsKey(name)) {
			throw new UnknownAnnotation(name);
		}
		return annotations.get(name);
	}

	public synchronized void setAnnotation(String name, Serializable value) {
		annotations.put(name, value);
	}

	public synchronized void createAnnotation(String name, Serializable value) {
		annotations.put(name, value);
	}

	public synchronized void removeAnnotation(String name) throws UnknownAnnotation {
		if (!annotations.containsKey(name)) {
			throw new UnknownAnnotation(name);
		}
		annotations.remove(name);
	}

	public synchronized Set<String> annotationNames() {
		return new HashSet<String>(annotations.keySet());
	}

	public boolean isOptional() {
		return optional;
	}

	public AgendaItem getParent() {
		return parent;
	}

	public Agenda getAgenda() {
		return agenda;
	}

	public synchronized Set<AgendaItem> getChildren() {
		return new HashSet<AgendaItem>(children);
	}

	public Step getStep() {
		return step;
	}

	public synchronized Set<Serializable> getExceptions() {
		return new HashSet<Serializable>(exceptions);
	}

	public synchronized String getState() {
		return state;
	}

	public int getPID() {
		return pid;
	}

	public synchronized void addAgendaItemListener(AgendaItemListener listener) {
		listeners.add(listener);
	}

	public synchronized void removeAgendaItemListener(AgendaItemListener listener) {
		listeners.remove(listener);
	}

	/**
	 * The hierarchy and state listeners declare no events, so the stand-in keeps none of them.
	 */
	public void addAgendaItemHierarchyListener(AgendaItemHierarchyListener listener) {
	}

	public void removeAgendaItemHierarchyListener(AgendaItemHierarchyListener listener) {
	}

	public void addAgendaItemStateListener(AgendaItemStateListener listener) {
	}

	public void removeAgendaItemStateListener(AgendaItemStateListener listener) {
	}
}
