package laser.juliette.janus.client;

/**
 * The enum for the kind of tasks, i.e. (sub)steps, requisites and handlers.
 * The definition for each kind is at the head of each enum value.
 */
public enum TaskKind {

	/**
	 * The usual way of defining a task by a JavaGenerator accompanied by a JavaExecutor.
	 */
	SUBSTEP,

	/**
	 * A Requisite is postrequisite if the Task to which it refers is perceived
	 * also to be "part of" the checking Task.
	 */
	REQUISITE,

	/**
	 * A Handler provides finer-grain processing in the case of an exception.
	 */
	HANDLER;

}
