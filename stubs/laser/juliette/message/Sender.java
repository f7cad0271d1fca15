/*
 * Stand-in for the outside message service (laser.juliette.message), which no registry serves:
 * it delivers each message by printing it to standard output.
 */
package laser.juliette.message;

import java.io.Serializable;

/**
 * Delivers messages.
 */
public interface Sender {

	void send(Serializable message);
}
