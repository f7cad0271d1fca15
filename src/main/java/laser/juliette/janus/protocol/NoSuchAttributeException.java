/*
 * Unchecked, as an IllegalArgumentException; the message quotes the requested attribute name.
 */
package laser.juliette.janus.protocol;

public class NoSuchAttributeException extends IllegalArgumentException {
	public NoSuchAttributeException(String request) {
		super("Requested nonexistent attribute \"" + request + "\"");
	}
}
