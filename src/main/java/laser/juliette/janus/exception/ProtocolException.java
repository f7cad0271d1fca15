package laser.juliette.janus.exception;

/**
 * Thrown when an event breaks the binding's protocol, such as an event the current state has no
 * rule for. Being an EventDeliveryException, it reaches the sender of the event.
 */
public class ProtocolException extends EventDeliveryException {

	public ProtocolException() {
	}

	public ProtocolException(String message) {
		super(message);
	}

	public ProtocolException(Throwable cause) {
		super(cause);
	}

	public ProtocolException(String message, Throwable cause) {
		super(message, cause);
	}
}
