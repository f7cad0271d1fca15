/*
 * Drives one whole client session against the example binding read from /demo.janus. A custom
 * EventFactory wraps raw ProtocolEvents in the test's Event type, so the test reads attributes
 * directly and needs no generated classes. Posting Write on carol's agenda must bring an Offer.
 * The client's Accept and then Finish move the agenda item to started and then completed, and a
 * later event reports that state. Events come in on listener threads and pass to the test through
 * a blocking queue. After that, a second Accept must be refused, and once disconnected no event
 * may arrive.
 */
package laser.juliette.agent.janus;

import java.util.EventObject;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import laser.juliette.ams.Agenda;
import laser.juliette.ams.AgendaItemImpl;
import laser.juliette.ams.AgendaManager;
import laser.juliette.janus.client.EventFactory;
import laser.juliette.janus.client.JanusEventObject;
import laser.juliette.janus.exception.ProtocolException;
import laser.juliette.janus.protocol.AttributeBlock;
import laser.juliette.janus.protocol.ProtocolEvent;
import laser.lj.Step;
import laser.lj.ast.structure.StepDeclaration.StepKind;
import laser.lj.ast.structure.StructureNode;
import laser.lj.path.test.TestUtility;

import org.junit.Assert;
import org.junit.Test;

/**
 * A client session with the example binding, the host's part done through the agenda stand-in.
 */
public class JavaJanusInterfaceTest {

	/**
	 * The client's event type: it carries the protocol event as it is.
	 */
	static class Event extends JanusEventObject {
		/**
		 * The event is kept unconverted, so toProtocolEvent returns the very object that
		 * toJanusEventObject was given.
		 */
		final ProtocolEvent event;

		Event(Object source, ProtocolEvent event) {
			super(source);
			this.event = event;
		}
	}

	private final BlockingQueue<EventObject> received = new LinkedBlockingQueue<EventObject>();

	/**
	 * Gives null instead of throwing when nothing comes within the wait, so the end of the test
	 * can assert that nothing came. The cast holds only because every queued object is made by the
	 * factory below.
	 */
	private ProtocolEvent next(long millis) throws InterruptedException {
		Event event = (Event) received.poll(millis, TimeUnit.MILLISECONDS);
		return event == null ? null : event.event;
	}

	@Test
	public void session() throws Exception {
		StructureNode root = TestUtility.addNode(null, null, StepKind.SEQUENTIAL, "root");
		TestUtility.addNode(root, null, StepKind.LEAF, "Write");
		Step write = TestUtility.convert(root, null).getSubsteps().get(0);

		AttributeBlock arguments = new AttributeBlock();
		arguments.setString("agent", "carol");
		// Events built here take their source from the factory's inherited source field.
		final JavaJanusInterface janus = new JavaJanusInterface("/demo.janus", arguments, new EventFactory() {
			public JanusEventObject toJanusEventObject(ProtocolEvent event) {
				return new Event(source, event);
			}

			public ProtocolEvent toProtocolEvent(JanusEventObject object) {
				return ((Event) object).event;
			}
		});
		// Registered before anything is posted, so an Offer sent right after the post still
		// reaches the queue.
		janus.addProtocolListener(received::add);

		Agenda agenda = AgendaManager.getAgendaFactory().getAgenda("carol", null);
		// pid 4 is the value the Offer must carry back in its pid attribute.
		AgendaItemImpl item = agenda.post(write, null, 4, false);
		// If nothing comes within 5000 ms, offer is null and the next line fails with a
		// NullPointerException rather than an assertion message.
		ProtocolEvent offer = next(5000);
		Assert.assertEquals("demo.Offer", offer.getEventClass());
		Assert.assertEquals("Write", offer.getString("step"));
		Assert.assertEquals(4, offer.getInt("pid"));

		janus.send(new Event(janus, new ProtocolEvent("demo.Accept")));
		// The state is checked as soon as send returns, so the binding must have started the item
		// before send returned.
		Assert.assertEquals("started", item.getState());
		ProtocolEvent finish = new ProtocolEvent("demo.Finish");
		finish.setBoolean("ok", true);
		janus.send(new Event(janus, finish));
		Assert.assertEquals("completed", item.getState());
		// The report of the completed state comes on a listener thread, so it is awaited rather
		// than read at once.
		Assert.assertEquals("completed", next(5000).getString("state"));

		// Back in idle, which has no rule for Accept.
		try {
			janus.send(new Event(janus, new ProtocolEvent("demo.Accept")));
			Assert.fail("no ProtocolException");
		} catch (ProtocolException e) {
		}

		janus.disconnect();
		// A new item posted after disconnect must bring no event, and 500 ms bounds how long the
		// test waits to be sure.
		agenda.post(write, null, 5, false);
		Assert.assertNull(next(500));
	}
}
