/*
 * An Engine whose send records only the most recent event for getSentEvent, replacing any earlier
 * one; terminate does nothing and eventReceived always throws UnsupportedOperationException.
 */
package laser.juliette.janus.engine.parser.mock;

import laser.juliette.janus.engine.Engine;
import laser.juliette.janus.exception.EventDeliveryException;
import laser.juliette.janus.protocol.ProtocolEvent;

public class StubEngine extends Engine {
	private ProtocolEvent event;
	
	public StubEngine() {
		super(null);
	}

	@Override
	public void send(ProtocolEvent event) {
		this.event = event;
	}
	
	/**
	 * Returns null until send is first called.
	 */
	public ProtocolEvent getSentEvent() {
		return this.event;
	}

	@Override
	public void terminate() {
		
	}

	@Override
	public void eventReceived(ProtocolEvent evt)
			throws EventDeliveryException {
		throw new UnsupportedOperationException();
	}
}
