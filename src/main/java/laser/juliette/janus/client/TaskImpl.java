package laser.juliette.janus.client;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import laser.lj.ContinuationAction;
import laser.lj.InterfaceDeclaration;
import laser.lj.template.AggregateInstanceDescriptor;

/**
 * TaskImpl is the committed implementation independent of infrastructure.
 */
public class TaskImpl implements Task {

	/**
	 * The ID of this task.
	 */
	private int id;
	
	/**
	 * Constructor setting the ID.
	 */
	public TaskImpl(int id) {
		// Only the ID is stored. Every other accessor returns a fixed null, false or -1 whatever
		// the ID.
		this.id = id;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getID() {
		return this.id;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public Set<InterfaceDeclaration> getParameterDeclarations() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public Set<AggregateInstanceDescriptor> getExceptionDeclarations() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public InterfaceDeclaration getHandlerParameterDeclaration() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public ContinuationAction getHandlerContinuationAction() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isPrerequisite() {
		// Both requisite predicates return false, so no TaskImpl counts as either a prerequisite
		// or a postrequisite.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isPostrequisite() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getRequisiteExpressionDeclaration() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public AggregateInstanceDescriptor getRequisiteExceptionDeclaration() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getParentID() {
		return -1;
	}

	/**
	 * {@inheritDoc}
	 */
	public Task getParent() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public int[] getChildrenIDs() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<Task> getChildren() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public TaskKind getKind() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public TaskSequencing getSequencing() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean mayOptOut() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public TaskState getState() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public Serializable getParameterValue(String name) {
		// The name is ignored. Every name, including null, yields null.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public Set<Serializable> getExceptionValues() {
		// This returns null rather than the empty set, so iterate only after a null check.
		return null;
	}

}
