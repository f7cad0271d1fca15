package laser.juliette.janus.client;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Implementations of this interface provide the mechanism(s) by which a JUSE
 * supported with Juliette may be notified when they can/should progress with
 * the next Task of their Process.
 */
public interface ProtocolListener extends EventListener {

	/**
	 * This method is called in response to receiving any event sent by the
	 * associated Engine.
	 * 
	 * @param event
	 *            the JanusEventObject of concernment
	 */
	public void eventReceived(EventObject event);

}
