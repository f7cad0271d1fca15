package laser.juliette.agent.janus;

import java.io.InputStreamReader;
import java.io.Reader;

import laser.juliette.janus.Reporter;
import laser.juliette.janus.client.EventFactory;
import laser.juliette.janus.client.JanusEventObject;
import laser.juliette.janus.client.JanusInterface;
import laser.juliette.janus.client.ProtocolListener;
import laser.juliette.janus.engine.Engine;
import laser.juliette.janus.engine.EngineFactory;
import laser.juliette.janus.exception.ConnectionException;
import laser.juliette.janus.exception.EventDeliveryException;
import laser.juliette.janus.protocol.AttributeBlock;

/**
 * Implementation of a <code>JanusInterface</code> sending generated
 * <code>JanusEventObject</code>s to a JAVA <code>Engine</code> in direct
 * support mode, i.e. by calling the <code>eventReceived(ProtocolEvent)</code>
 * method of the embedded <code>Engine</code> and handling callback traffic via
 * the embedded <code>ClientInterfaceAdapter</code>.
 */
public class JavaJanusInterface implements JanusInterface {

	/**
	 * The embedded clientinterface.
	 */
	private JavaClientInterface client;

	/**
	 * The embedded Engine.
	 */
	private Engine engine;

	/**
	 * The EventFactory in use.
	 */
	private EventFactory factory;

	/**
	 * Constructor.
	 * 
	 * @param binding
	 *            the location of the binding resource to be used
	 * @param arguments
	 *            the initial arguments passed to the engine
	 * @param factory
	 *            the factory to turn ProtocolEvents into JanusEventObjects and
	 *            vice-versa
	 * @throws ConnectionException
	 */
	public JavaJanusInterface(final String binding,
			final AttributeBlock arguments, final EventFactory factory)
			throws ConnectionException {
		Reporter.report("engine", Reporter.ENTRY,
				"Creating JavaJanusInterface with binding " + binding
						+ " with arguments " + arguments + " with factory "
						+ factory);
		// The binding is a classpath resource resolved against this class's package unless it
		// starts with "/". A missing resource yields null, which the InputStreamReader constructor
		// rejects with a NullPointerException before any engine is built.
		final Reader stream = new InputStreamReader(JavaJanusInterface.class
				.getResourceAsStream(binding));
		// The source is set before the engine exists because creating the engine initializes the
		// binding, which can already send events back through the factory.
		factory.setSource(this);
		// The client interface must exist before the engine, which keeps it for all callback
		// traffic.
		this.client = new JavaClientInterface(factory);
		this.engine = EngineFactory.createEngine(this.client, stream, arguments);
		this.factory = factory;
		Reporter.report("engine", Reporter.ENTRY, "Created JavaJanusInteface.");
	}

	/**
	 * {@inheritDoc}
	 * 
	 * This implementation relays the event to the embedded <code>Engine</code>.
	 */
	public void send(final JanusEventObject event)
			throws EventDeliveryException {
		// Inbound delivery runs on the caller's thread and any exception from the binding reaches
		// the caller, unlike outbound callbacks, which each get their own thread.
		this.engine.eventReceived(this.factory.toProtocolEvent(event));
	}

	/**
	 * {@inheritDoc}
	 * 
	 * The actual notifications are performed in the client interface.
	 */
	public void addProtocolListener(final ProtocolListener listener) {
		this.client.addListener(listener);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * The actual notifications are performed in the client interface.
	 */
	public void removeProtocolListener(final ProtocolListener listener) {
		this.client.removeListener(listener);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * This implementation terminates the embedded <code>Engine</code> and
	 * removes all attached listeners.
	 */
	public void disconnect() {
		// The engine terminates first, so events the binding sends while terminating still reach
		// the registered listeners.
		this.engine.terminate();
		this.client.removeAllListeners();
	}

}
