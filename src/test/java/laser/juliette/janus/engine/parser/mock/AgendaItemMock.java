/*
 * A test double for AgendaItem that keeps parameters and annotations in two in-memory maps and
 * holds a parent fixed at construction. Reading a name absent from its map throws UnknownParameter
 * or UnknownAnnotation. Transitions, listener registration and annotation creation or removal do
 * nothing, and queries other than getParent and the two readers return null, false or 0.
 */
package laser.juliette.janus.engine.parser.mock;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.Agenda;
import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.AgendaItemHierarchyListener;
import laser.juliette.ams.AgendaItemListener;
import laser.juliette.ams.AgendaItemStateListener;
import laser.juliette.ams.IllegalTransition;
import laser.juliette.ams.UnknownAnnotation;
import laser.juliette.ams.UnknownParameter;
import laser.lj.Step;

public class AgendaItemMock implements AgendaItem {
	private Map<String, Serializable> annotations = new HashMap<String, Serializable>();
	private AgendaItem parent;
	private Map<String, Serializable> parameters = new HashMap<String, Serializable>();
	
	/**
	 * Creates an item with no parent, so getParent returns null.
	 */
	public AgendaItemMock() {
		this(null);
	}
	
	public AgendaItemMock(AgendaItem parent) {
		this.parent = parent;
	}
	
	/**
	 * Transition methods never change or check state, and getState returns null regardless.
	 */
	@Override
	public void start() throws AMSException, IllegalTransition {
	}

	@Override
	public void optOut() throws AMSException, IllegalTransition {
	}

	@Override
	public void complete() throws AMSException, IllegalTransition {
	}

	@Override
	public void terminate(Set<Serializable> exceptions) throws AMSException, IllegalTransition {
	}

	@Override
	public Serializable getParameter(String name) throws AMSException, UnknownParameter {
		// A name mapped to null counts as missing too, since get cannot tell the two apart.
		Serializable result = parameters.get(name);
		if (result == null) {
			throw new UnknownParameter();
		}
		return result;
	}

	@Override
	public void setParameter(String name, Serializable value) throws AMSException, UnknownParameter {
		// Stores any name, including new ones, so UnknownParameter is never thrown here and a null
		// value later reads as missing.
		parameters.put(name, value);
	}

	@Override
	public Set<String> parameterNames() throws AMSException {
		// Returns null rather than the keys of the parameters map.
		return null;
	}

	@Override
	public Serializable getAnnotation(String name) throws AMSException, UnknownAnnotation {
		Serializable value = annotations.get(name);
		if (value == null) {
			throw new UnknownAnnotation();
		} else {
			return value;
		}
	}

	@Override
	public void setAnnotation(String name, Serializable value) throws AMSException, UnknownAnnotation {
		// Creates or overwrites directly; createAnnotation below stores nothing, so this is the
		// only way a value enters the map.
		annotations.put(name, value);
	}

	@Override
	public void createAnnotation(String name, Serializable value) throws AMSException {
	}

	/**
	 * Does nothing, so a value set earlier stays readable.
	 */
	@Override
	public void removeAnnotation(String name) throws AMSException, UnknownAnnotation {
	}

	@Override
	public Set<String> annotationNames() throws AMSException {
		return null;
	}

	@Override
	public boolean isOptional() throws AMSException {
		return false;
	}

	@Override
	public AgendaItem getParent() throws AMSException {
		return parent;
	}

	@Override
	public Agenda getAgenda() throws AMSException {
		return null;
	}

	@Override
	public Set<AgendaItem> getChildren() throws AMSException {
		return null;
	}

	@Override
	public Step getStep() throws AMSException {
		return null;
	}

	@Override
	public Set<Serializable> getExceptions() throws AMSException {
		return null;
	}

	@Override
	public String getState() throws AMSException {
		return null;
	}

	/**
	 * Returns 0 whatever parameters or annotations hold.
	 */
	@Override
	public int getPID() throws AMSException {
		return 0;
	}

	/**
	 * Listeners are neither stored nor ever notified.
	 */
	@Override
	public void addAgendaItemListener(AgendaItemListener listener) throws AMSException {
	}

	@Override
	public void removeAgendaItemListener(AgendaItemListener listener) throws AMSException {
	}

	@Override
	public void addAgendaItemHierarchyListener(AgendaItemHierarchyListener listener) throws AMSException {
	}

	@Override
	public void removeAgendaItemHierarchyListener(AgendaItemHierarchyListener listener) throws AMSException {
	}

	@Override
	public void addAgendaItemStateListener(AgendaItemStateListener listener) throws AMSException {
	}

	@Override
	public void removeAgendaItemStateListener(AgendaItemStateListener listener) throws AMSException {
	}

}
