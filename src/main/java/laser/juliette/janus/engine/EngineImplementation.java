/*
 * Adapts a parsed Binding to the Engine contract: the constructor hands the binding this engine
 * and the start arguments, received events go to the binding's handleEvent, and terminate goes to
 * the binding's terminate, while outbound events use the inherited send.
 */
package laser.juliette.janus.engine;

import laser.juliette.janus.Reporter;
import laser.juliette.janus.engine.parser.Binding;
import laser.juliette.janus.exception.ProtocolException;
import laser.juliette.janus.protocol.AttributeBlock;
import laser.juliette.janus.protocol.ProtocolEvent;

/**
 * Implementation of the Engine for a given Binding and clientinterface.
 */
class EngineImplementation extends Engine {

	/**
	 * the run-time Binding object used by this Engine
	 * 
	 */
	private Binding binding;

	/**
	 * Constructor.
	 */
	protected EngineImplementation(
			final ClientInterfaceAdapter clientinterface,
			final Binding binding, final AttributeBlock parameters) {
		super(clientinterface);
		this.binding = binding;
		Reporter.report("engine", Reporter.ENTRY, "Initializing Binding "
				+ binding + " with parameters " + parameters);
		// The superclass constructor has already stored the client interface, so a send made
		// during initialize has a target.
		binding.initialize(this, parameters);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * Delegates to Binding.handleEvent().
	 */
	public void eventReceived(final ProtocolEvent event)
			throws ProtocolException {
		Reporter.report("engine", Reporter.ENTRY, "Handling event received "
				+ event);
		// Any ProtocolException from the binding reaches the caller unchanged.
		this.binding.handleEvent(event);
	}

	/**
	 * {@inheritDoc}
	 */
	public void terminate() {
		Reporter.report("engine", Reporter.ENTRY, "Terminating Binding "
				+ binding);
		this.binding.terminate();
	}

}
