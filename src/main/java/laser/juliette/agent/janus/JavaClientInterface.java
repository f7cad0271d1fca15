package laser.juliette.agent.janus;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import laser.juliette.janus.Reporter;
import laser.juliette.janus.client.EventFactory;
import laser.juliette.janus.client.ProtocolListener;
import laser.juliette.janus.engine.ClientInterfaceAdapter;
import laser.juliette.janus.protocol.ProtocolEvent;

/**
 * The ClientInterface embedded in exchange with an Engine in direct support
 * (embedded) mode.
 */
class JavaClientInterface implements ClientInterfaceAdapter {

	/**
	 * The listeners for the exchanged events.
	 */
	private List<ProtocolListener> listeners = new ArrayList<ProtocolListener>();

	/**
	 * The JanusEventFactory to be used.
	 */
	private EventFactory factory;

	/**
	 * Constructor.
	 * 
	 * @param factory
	 */
	public JavaClientInterface(final EventFactory factory) {
		this.factory = factory;
		Reporter.report("engine", Reporter.ENTRY,
				"Constructed JavaClientInterface with factory " + factory);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * This implementation notifies all listeners, each on its own thread.
	 */
	public synchronized void send(final ProtocolEvent event) {
		Reporter.report("engine", Reporter.ENTRY,
				"Sending JavaClientInterface event " + event);
		// The event is converted once, so every listener receives the same EventObject instance.
		final EventObject object = this.factory.toJanusEventObject(event);
		// The loop holds this object's lock, so addListener and removeListener wait until a thread
		// has been started for every listener of this event.
		for (final ProtocolListener listener : this.listeners) {
			(new Thread() {
				public void run() {
					// Each listener runs on its own thread, so send returns without waiting, and
					// the order of listeners in the list does not fix the order of delivery.
					listener.eventReceived(object);
				}
			}).start();
		}
	}

	/**
	 * Adds the given listener.
	 * 
	 * @param listener
	 */
	synchronized void addListener(final ProtocolListener listener) {
		Reporter.report("engine", Reporter.ENTRY,
				"Adding to JavaClientInteface a ProtocolListener" + listener);
		this.listeners.add(listener);
	}

	/**
	 * Removes the given listener.
	 * 
	 * @param listener
	 */
	synchronized void removeListener(final ProtocolListener listener) {
		this.listeners.remove(listener);
	}

	/**
	 * Removes all listeners.
	 */
	synchronized void removeAllListeners() {
		// Threads already started keep delivering to the listener they captured, even after the
		// list is replaced.
		this.listeners = new ArrayList<ProtocolListener>();
	}

}
