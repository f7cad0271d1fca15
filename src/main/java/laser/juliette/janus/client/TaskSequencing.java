package laser.juliette.janus.client;

/**
 * Denotes how a Task's Children are sequenced. The values of the
 * <code>enum</code> have the following semantics:
                 <ul>
                 <li><code>LEAF</code>: there are no Children.
                 <li><code>SEQUENTIAL</code>:  there is only one Child allowed.
                 <li><code>TRY</code>: the completion of the first Child 
                                 will terminate the Parent; any exception(s) 
                                 will trigger execution (if any) of the one(or
                                 generic/default) Handler, but there is no retry
                                 mechanism once the Handler execution has completed.
                 <li><code>CHOICE</code>: in this case (applicable to registered Alternatives)
                                 a Requisite will be used at runtime to determine which
                                 Child is executed: each Child is guaranteed to have a 
                                 Prerequisite defined.                       
                 <li><code>PARALLEL</code>: all Children will be executed in lock-step, with the 
                                 exception of Children which remain as postrequisites 
                                 after definition.
</ul>
 */
public enum TaskSequencing {
	
	/**
	 * If there are no children.
	 */
	LEAF,
	
	/**
	 * If there is only one child allowed.
	 */
	SEQUENTIAL,
	
	/**
	 * The first completing child terminates the parent.
	 */
	TRY,
	
	/**
	 * Gives semantics to registered Alternatives.
	 */
	CHOICE,
	
	/**
	 * For flooded fanout.
	 */
	PARALLEL;

}
