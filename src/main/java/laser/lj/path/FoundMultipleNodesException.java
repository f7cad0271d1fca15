/*
 * Checked exception that find() throws when a path matches more than one step.
 */
package laser.lj.path;

public class FoundMultipleNodesException extends Exception {

	public FoundMultipleNodesException() {
		
	}
	
	public FoundMultipleNodesException(String message){
		super(message);
	}
}
