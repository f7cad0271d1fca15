package laser.juliette.janus.engine;

import laser.juliette.janus.protocol.ProtocolEvent;

/**
 * An Engine receives client events and sends events back via its client
 * interface.
 */
public abstract class Engine implements ClientInterfaceListener {

	/**
	 * Associated client interface.
	 */
	private ClientInterfaceAdapter clientinterface;

	/**
	 * Constructor.
	 * 
	 * @param clientinterface
	 *            the clientinterface associated with the JUSE
	 */
	protected Engine(final ClientInterfaceAdapter clientinterface) {
		// The field is private and set only here, so subclasses cannot replace the client
		// interface.
		this.clientinterface = clientinterface;
	}

	/**
	 * Sends an event to interested clients via the client interface.
	 * 
	 * @param event
	 */
	public void send(final ProtocolEvent event) {
		// With JavaJanusInterface this reaches JavaClientInterface.send, which returns once the
		// listener threads are started.
		this.clientinterface.send(event);
	}

	/**
	 * Terminates the Binding; the termination behavior is determined by the
	 * specific <code>Binding</code> implementation.
	 */
	public abstract void terminate();

}
