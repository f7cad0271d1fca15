package laser.juliette.janus.engine;

import laser.juliette.janus.protocol.ProtocolEvent;

/**
 * The ClientInterfaceAdapter is used by the engine to send ProtocolEvents to
 * the attached client.
 */
public interface ClientInterfaceAdapter {

	/**
	 * This method is used by the engine to send events to the client.
	 * 
	 * @param event
	 *            the event to send
	 */
	void send(ProtocolEvent event);

}
