package laser.juliette.janus.client;

import laser.juliette.janus.exception.EventDeliveryException;

/**
 * JanusInterface defines the type hierarchy roots to be subclassed by the
 * actual support implementations, as the top-level interface for a Java Janus
 * interface for supporting a JUSE using Janus as integration infrastructure.
 * 
 * A "Juliette" (i.e. JUSE supported by Juliette) supports the following three
 * functions: 1) it sends JanusEventObjects to Janus 2) it receives
 * JanusEventObjects from Janus 3) it disconnects from Janus when it is no
 * longer needed.
 */
public interface JanusInterface {

	/**
	 * The first JUSE function: sending messages to the Janus network.
	 * 
	 * @param event
	 *            the JanusEventObject to be sent
	 * @throws EventDeliveryException
	 */
	public void send(JanusEventObject event) throws EventDeliveryException;

	/**
	 * The second JUSE function: programmatically receiving Janus messages by means of listeners.
	 * 
	 * @param listener
	 *            the ProtocolListener doing the handling
	 */
	public void addProtocolListener(ProtocolListener listener);

	/**
	 * Removes the given listener from any future notifications.
	 * 
	 * @param listener
	 */
	public void removeProtocolListener(ProtocolListener listener);

	/**
	 * The third JUSE function: disconnecting from the Janus network.
	 * 
	 */
	public void disconnect();

}
