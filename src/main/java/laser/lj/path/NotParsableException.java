/*
 * Checked exception that createQualifiedName throws when a pattern cannot be split into tokens; it
 * carries the tokens built up to the failure.
 */
package laser.lj.path;

import java.util.LinkedList;

public class NotParsableException extends Exception {

	private LinkedList<String> tokens;

	/**
	 * Leaves tokens null, so getTokens returns null.
	 */
	public NotParsableException() {
		
	}
	
	public NotParsableException(String message, LinkedList<String> tokens){
		super(message);
		this.tokens = tokens;
	}
	
	public LinkedList<String> getTokens(){
		return tokens;
	}
}
