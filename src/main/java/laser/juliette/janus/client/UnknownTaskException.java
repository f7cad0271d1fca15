package laser.juliette.janus.client;

/**
 * The exception thrown if the client references a task
 * by ID for which there is no known entry.
 */
public class UnknownTaskException extends Exception {
	
	/**
	 * Constructor mapping to the super.
	 */
	public UnknownTaskException() {
		// This extends Exception, so it is checked. Every caller must catch or declare it.
		super();
	}

	/**
	 * Constructor mapping to the super.
	 */
	public UnknownTaskException(String message) {
		super(message);
	}

	/**
	 * Constructor mapping to the super.
	 */
	public UnknownTaskException(Throwable cause) {
		super(cause);
	}

	/**
	 * Constructor mapping to the super.
	 */
	public UnknownTaskException(String message, Throwable cause) {
		super(message, cause);
	}

}
