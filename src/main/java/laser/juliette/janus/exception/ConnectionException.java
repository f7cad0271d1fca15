package laser.juliette.janus.exception;

/**
 * Checked, so a client connecting to an engine must catch or declare it.
 */
public class ConnectionException extends Exception {

	public ConnectionException() {
	}

	public ConnectionException(String message) {
		super(message);
	}

	public ConnectionException(Throwable cause) {
		super(cause);
	}

	public ConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
