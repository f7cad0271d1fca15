package laser.juliette.janus.engine;

import java.util.EventListener;

import laser.juliette.janus.exception.EventDeliveryException;
import laser.juliette.janus.protocol.ProtocolEvent;

/**
 * The ClientInterfaceListener handles events from the external
 * infrastructure.
 */
public interface ClientInterfaceListener extends EventListener {

	/**
	 * Handles the inbound ProtocolEvent. Any exceptions are propagated.
	 * 
	 * @param event
	 *            the event to be processed
	 * @throws EventDeliveryException
	 */
	void eventReceived(ProtocolEvent event) throws EventDeliveryException;

}
