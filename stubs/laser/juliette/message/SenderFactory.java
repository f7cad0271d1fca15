/*
 * Stand-in for the outside message service (laser.juliette.message), which no registry serves:
 * it delivers each message by printing it to standard output.
 */
package laser.juliette.message;

/**
 * Gives the sender of this process.
 */
public class SenderFactory {

	/**
	 * The sender prints one line, message: and the message, for each message.
	 */
	public static Sender getSender() {
		return message -> System.out.println("message: " + message);
	}
}
