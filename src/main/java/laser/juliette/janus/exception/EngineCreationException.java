/*
 * A ConnectionException subtype whose constructors pass message and cause to the superclass, so
 * ConnectionException handlers also catch it.
 */
package laser.juliette.janus.exception;

public class EngineCreationException extends ConnectionException{

	public EngineCreationException() {
	}

	public EngineCreationException(String message) {
		super(message);
	}

	public EngineCreationException(Throwable cause) {
		super(cause);
	}

	public EngineCreationException(String message, Throwable cause) {
		super(message, cause);
	}
}
