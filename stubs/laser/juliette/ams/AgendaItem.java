/*
 * Stand-in for the outside agenda manager (laser.juliette.ams), which no registry serves: a small
 * in-memory replacement written from this project's calls.
 */
package laser.juliette.ams;

import java.io.Serializable;
import java.util.Set;

import laser.lj.Step;

/**
 * A work item for one step on an agent's agenda. getState gives the name of the state it is in.
 */
public interface AgendaItem {

	void start() throws AMSException, IllegalTransition;

	void optOut() throws AMSException, IllegalTransition;

	void complete() throws AMSException, IllegalTransition;

	void terminate(Set<Serializable> exceptions) throws AMSException, IllegalTransition;

	Serializable getParameter(String name) throws AMSException, UnknownParameter;

	void setParameter(String name, Serializable value) throws AMSException, UnknownParameter;

	Set<String> parameterNames() throws AMSException;

	Serializable getAnnotation(String name) throws AMSException, UnknownAnnotation;

	void setAnnotation(String name, Serializable value) throws AMSException, UnknownAnnotation;

	void createAnnotation(String name, Serializable value) throws AMSException;

	void removeAnnotation(String name) throws AMSException, UnknownAnnotation;

	Set<String> annotationNames() throws AMSException;

	boolean isOptional() throws AMSException;

	AgendaItem getParent() throws AMSException;

	Agenda getAgenda() throws AMSException;

	Set<AgendaItem> getChildren() throws AMSException;

	Step getStep() throws AMSException;

	Set<Serializable> getExceptions() throws AMSException;

	String getState() throws AMSException;

	int getPID() throws AMSException;

	void addAgendaItemListener(AgendaItemListener listener) throws AMSException;

	void removeAgendaItemListener(AgendaItemListener listener) throws AMSException;

	void addAgendaItemHierarchyListener(AgendaItemHierarchyListener listener) throws AMSException;

	void removeAgendaItemHierarchyListener(AgendaItemHierarchyListener listener) throws AMSException;

	void addAgendaItemStateListener(AgendaItemStateListener listener) throws AMSException;

	void removeAgendaItemStateListener(AgendaItemStateListener listener) throws AMSException;
}
