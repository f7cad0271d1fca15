/*
 * A checked EventDeliveryException subtype, so code catching EventDeliveryException also handles
 * it; each constructor only forwards to the superclass.
 */
package laser.juliette.janus.exception;

public class NoSuchEventTypeException extends EventDeliveryException {

	public NoSuchEventTypeException() {
	}

	public NoSuchEventTypeException(String message) {
		super(message);
	}

	public NoSuchEventTypeException(Throwable cause) {
		super(cause);
	}

	public NoSuchEventTypeException(String message, Throwable cause) {
		super(message, cause);
	}
}
