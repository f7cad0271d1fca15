/*
 * A checked exception, since it extends Exception, whose constructors forward message and cause
 * unchanged to the superclass.
 */
package laser.juliette.janus.exception;

public class EventDeliveryException extends Exception {

	public EventDeliveryException() {
	}

	public EventDeliveryException(String message) {
		super(message);
	}

	public EventDeliveryException(Throwable cause) {
		super(cause);
	}

	public EventDeliveryException(String message, Throwable cause) {
		super(message, cause);
	}
}
