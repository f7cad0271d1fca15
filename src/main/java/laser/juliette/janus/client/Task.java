package laser.juliette.janus.client;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import laser.lj.ContinuationAction;
import laser.lj.InterfaceDeclaration;
import laser.lj.template.AggregateInstanceDescriptor;

/**
 * The interface for the abstract representation of a task.
 */
public interface Task extends Serializable {

	/**
	 * Prefix used to Handler and Requisite names to prevent overlap with
	 * user's.
	 */
	public final static String NAME_PREFIX = "$";

	/**
	 * Suffix used to Handler and Requisite names to prevent overlap with
	 * user's.
	 */
	public final static String NAME_SUFFIX = "$";

	/**
	 * Names of automatically generated Handlers, marked with the
	 * $simpleHandler... _PREFIX... to prevent overlap with user's own names.
	 */
	public final static String SIMPLE_HANDLER_NAME_PREFIX = "$simpleHandler";

	/**
	 * Prefix to the name of automatically generated Requisites, marked
	 * similarly to $simpleHandler..., but allowing the appending of a suffix to
	 * make clear the nature of the requisite.
	 */
	public final static String SIMPLE_REQUISITE_NAME_PREFIX = "$simpleRequisite";

	/**
	 * Suffix denoting a prerequisite.
	 */
	public final static String SIMPLE_PREREQUISITE_NAME_SUFFIX = "-pre"
			+ Task.NAME_SUFFIX;

	/**
	 * Suffix denoting a postrequisite.
	 */
	public final static String SIMPLE_POSTREQUISITE_NAME_SUFFIX = "-post"
			+ Task.NAME_SUFFIX;

	/**
	 * Name used internally for the exception parameter of an automatically
	 * generated handler.
	 */
	public final static String HANDLER_EXCEPTION_PARAMETER_NAME = Task.NAME_PREFIX
			+ "handlerExceptionParameter" + Task.NAME_SUFFIX;
	
	
	/**
	 * @return the task's ID
	 */
	public int getID();

	/**
	 * @return the task's name
	 */
	public String getName();

	/**
	 * This will always be empty for HANDLER-kinds of Tasks.
	 * 
	 * @return the Set of formal parameters and their types
	 */
	public Set<InterfaceDeclaration> getParameterDeclarations();

	/**
	 * 
	 * @return a Set of AggregateInstanceDescriptors according to the
	 *         definition, which specify the fully-qualified class names for the
	 *         exceptions which can occur during this Task's execution
	 */
	public Set<AggregateInstanceDescriptor> getExceptionDeclarations();

	/**
	 * Will return the name and InterfaceDeclaration of the single parameter in
	 * the same manner as for substeps. If fortuitously called for non-handlers
	 * it will might also be meaningful for signature "inverses" of asymmetrics,
	 * e.g. finegrained or indirect Generators. For simple Generators it will
	 * return null.
	 * 
	 * @return the Handler's parameter
	 */
	public InterfaceDeclaration getHandlerParameterDeclaration();

	/**
	 * @return this Handler's <code>ContinuationAction</code>
	 */
	public ContinuationAction getHandlerContinuationAction();

	/**
	 * Indicates whether this is a prerequisite or postrequsite.
	 * 
	 * @return true is this is a prerequsite, false if this is a postrequisite
	 */
	public boolean isPrerequisite();

	/**
	 * @return true if this Task is a postrequisite, i.e. runs after its parent
	 * @see isPrerequisite()
	 */
	public boolean isPostrequisite();

	/**
	 * Returns the boolean expression format string used to determine whether
	 * this is executed (prerequisite) or whether this kicks off (postrequsite)
	 * further processing.
	 * 
	 * @return the *unparameterized* parameter declarations in the order in the appear in the expression
	 */
	public String getRequisiteExpressionDeclaration();

	/**
	 * @return the AggregateInstanceDescriptor of the exception occurring when
	 *         checking the requisite
	 */
	public AggregateInstanceDescriptor getRequisiteExceptionDeclaration();

	/**
	 * Single inheritance: only one parent. Note this may seem a bit technical,
	 * but it is exploited in the user interface; after all it's easier to show
	 * (and work with) trees rather than DAGs.
	 * 
	 * @return the parent Task's ID (-1 if none)
	 */
	public int getParentID();

	/**
	 * Returns the actual parent Task structure.
	 * 
	 * @return the parent Task (null if none)
	 */
	public Task getParent();

	/**
	 * @return the Array of child Task IDs. Note that this is null for
	 *         non-leaves.
	 * @see getChildren()
	 */
	public int[] getChildrenIDs();

	/**
	 * Returns an ArrayList of the children Tasks grouped appropriately, e.g.
	 * grouping handlers with their generator rather than order. The empty
	 * ArrayList is returned for non-structured Tasks.
	 * 
	 * @return the Tasks constituting the children in realized Engine order [this
	 *         is different from the layout in the UI]
	 */
	public List<Task> getChildren();

	/**
	 * @return this Task's kind. This is always well-defined.
	 */
	public TaskKind getKind();

	/**
	 * This is a cover for either a single execution of a substep that has its
	 * own subtree, or any kind of requisite or handler. The sequencing is only
	 * defined if there is a subtree, and indicates whether any choice or fanout
	 * semantics are in effect.
	 * 
	 * @return the sequencing of this Task, which may be LEAF simply because
	 *         there are no recorded subtasks
	 */
	public TaskSequencing getSequencing();

	/**
	 * An accurate predicate related to a corresponding method to the
	 * TaskContext/RealizationEngine. It is only meaningful for tasks which
	 * (descend from) substeps.
	 * 
	 * @return TRUE if and only if the user posted a handler for the Generator of this Task
	 */
	public boolean mayOptOut();

	/**
	 * @return the TaskState
	 */
	public TaskState getState();

	/**
	 * Returns the named parameter in its proper Object/Serializable form.
	 * Clearly name has to be a name of one of the Parameters already received.
	 * 
	 * @param name
	 *            the formal parameter name
	 * @return the actual value object unserialized
	 */
	public Serializable getParameterValue(String name);

	/**
	 * Note this is only tolerably defined for Handlers.
	 * 
	 * @return the Set of all unserialized exceptions received (empty if none
	 *         yet); re-instating causes is not performed here
	 */
	public Set<Serializable> getExceptionValues();

}
